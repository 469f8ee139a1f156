/*
 * Holds tuning values for tickets, passes, QR refresh, the wallet and UI labels as mutable static
 * fields with built-in defaults, and copies stored preference overrides into them. loadConfig
 * applies the overrides only when the "config_mdfd_on" preference holds something other than "NA".
 * Each key falls back to the field's current value, so a missing key leaves that field unchanged.
 * Other classes read the fields directly; DatePickerFragment, for example, uses ticketPriorDays,
 * so a reload changes later behaviour across the app.
 */
package com.zenneto.nammametro.Utils;

public final class AppConfig
{
    public static final Boolean enabledFlag = false;

    /** User ticket criteria config */
    public static int maxSuggestionRoutes = 3;
    public static int ticketPriorDays = 5;
    public static int passengerMinCount = 1;
    public static int maxPassengerCount = 2;
    public static int maxActiveTickets = 5;
    public static int maxActivePasses = 5;
    public static int maxRecentTickets = 15;
    public static int maxRecentPasses = 15;
    public static long qrUpdateSeconds = 10;
    public static long qrPassUpdateSeconds = 10;

    public static int minAmountForAllType = 100;

    /** Wallet (ta_*) config values  ****************/
    public static double taMinAmountWallet = 10.0;
    public static int taCalNumOfDaysStmt = 90;
    /**
     * Stays empty until the matching preference supplies a value.
     */
    public static String taRegistrationUrl = "";
    public static String taCustomerSupportNum = "+91000000000";
    public static String taTpinManagement = "";
    public static String taFaq = "";
    public static String taExitUrl = "";

    public static String serviceIdQrTkt = "";
    public static String serviceIdCardTopup = "";
    public static String serviceIdQrPass = "";

    /**
     * These flags are kept as text, unlike passMenuOptionEnable and renvalioOptionEnabled, which
     * are parsed to int, so they must be compared as strings.
     */
    public static String addToGoogleWalletPass = "0";
    public static String addToGoogleWalletTicket = "0";

    public static int passMenuOptionEnable = 0;
    public static int renvalioOptionEnabled = 0;
    public static String uiPassNameEng = "QR-pass";
    public static String uiPassNameKan = "QR ಪಾಸ್";
    public static String uiPassTitleEng = "Metro QR Pass";
    public static String uiPassTitleKan = "ಮೆಟ್ರೋ QR ಪಾಸ್";

    public static String payuCustomNote = "";
    public static String payuCustomNoteEnabled = "0";

    /**
     * Returns true after applying the overrides. It returns false and changes nothing when the
     * marker preference is absent or "NA" in any case. A number stored as non-numeric text makes
     * the parse throw NumberFormatException out of this method, and any fields read before it are
     * already updated.
     */
    public static boolean loadConfig()
    {
        // getString returns the default "NA" when the key is missing, so a missing marker and a
        // stored "na" both skip loading.
        if(!ApplicationClass.appPrefs.getString("config_mdfd_on", "NA").equalsIgnoreCase("NA"))
        {
            // For example, a stored "7" sets 7; no stored value keeps the current 5 on first load;
            // "seven" throws.
            ticketPriorDays = Integer.parseInt(ApplicationClass.appPrefs.getString("ticket_prior_days", String.valueOf(ticketPriorDays)));
            passengerMinCount = 1; // Min passenger count fixed as 1
            maxPassengerCount = Integer.parseInt(ApplicationClass.appPrefs.getString("max_passenger_count", String.valueOf(maxPassengerCount)));

            maxRecentTickets = Integer.parseInt(ApplicationClass.appPrefs.getString("max_recent_tickets", String.valueOf(maxRecentTickets)));
            maxRecentPasses = Integer.parseInt(ApplicationClass.appPrefs.getString("max_recent_passes", String.valueOf(maxRecentPasses)));
            maxActiveTickets = Integer.parseInt(ApplicationClass.appPrefs.getString("max_active_tickets", String.valueOf(maxActiveTickets)));
            maxActivePasses = Integer.parseInt(ApplicationClass.appPrefs.getString("max_active_passes", String.valueOf(maxActivePasses)));

            // Both QR intervals are parsed with Long.parseLong, so "10" gives 10 while "10.5"
            // throws.
            qrUpdateSeconds = Long.parseLong(ApplicationClass.appPrefs.getString("qr_update_seconds", String.valueOf(qrUpdateSeconds)));
            qrPassUpdateSeconds = Long.parseLong(ApplicationClass.appPrefs.getString("qr_pass_update_seconds", String.valueOf(qrPassUpdateSeconds)));

            maxPassengerCount = Integer.parseInt(ApplicationClass.appPrefs.getString("max_passenger_count", String.valueOf(maxPassengerCount)));
            maxSuggestionRoutes = Integer.parseInt(ApplicationClass.appPrefs.getString("max_suggestion_routes", String.valueOf(maxSuggestionRoutes)));
            minAmountForAllType = Integer.parseInt(ApplicationClass.appPrefs.getString("min_amount_for_all_type", String.valueOf(minAmountForAllType)));

            /** Wallet (ta_*) config values  *************/
            taMinAmountWallet = Double.parseDouble(ApplicationClass.appPrefs.getString("ta_min_amount_wallet", String.valueOf(taMinAmountWallet)));
            taCalNumOfDaysStmt = Integer.parseInt(ApplicationClass.appPrefs.getString("ta_cal_num_of_days_stmt", String.valueOf(taCalNumOfDaysStmt)));

            taRegistrationUrl = ApplicationClass.appPrefs.getString("ta_registration_url", String.valueOf(taRegistrationUrl));
            taCustomerSupportNum = ApplicationClass.appPrefs.getString("ta_customer_suport_num", taCustomerSupportNum);
            taTpinManagement = ApplicationClass.appPrefs.getString("ta_tpin_management", taTpinManagement);
            taFaq = ApplicationClass.appPrefs.getString("ta_faq", taFaq);
            taExitUrl = ApplicationClass.appPrefs.getString("ta_exit_url", taExitUrl);

            passMenuOptionEnable = Integer.parseInt(ApplicationClass.appPrefs.getString("pass_menu_option_enable", String.valueOf(passMenuOptionEnable)));

            serviceIdQrTkt = ApplicationClass.appPrefs.getString("service_id_qr_tkt", serviceIdQrTkt);
            serviceIdCardTopup = ApplicationClass.appPrefs.getString("service_id_card_topup", serviceIdCardTopup);
            serviceIdQrPass = ApplicationClass.appPrefs.getString("service_id_qr_pass", serviceIdQrPass);

            // Read as raw strings without parsing, so any stored text is accepted as it is.
            addToGoogleWalletPass = ApplicationClass.appPrefs.getString("add_to_google_wallet_pass", addToGoogleWalletPass);
            addToGoogleWalletTicket = ApplicationClass.appPrefs.getString("add_to_google_wallet_ticket", addToGoogleWalletTicket);

            renvalioOptionEnabled = Integer.parseInt(ApplicationClass.appPrefs.getString("renvalio_option_enabled", String.valueOf(renvalioOptionEnabled)));

            uiPassNameEng = ApplicationClass.appPrefs.getString("ui_pass_name_eng", uiPassNameEng);
            uiPassNameKan = ApplicationClass.appPrefs.getString("ui_pass_name_kan", uiPassNameKan);
            uiPassTitleEng = ApplicationClass.appPrefs.getString("ui_pass_title_eng", uiPassTitleEng);
            uiPassTitleKan = ApplicationClass.appPrefs.getString("ui_pass_title_kan", uiPassTitleKan);

            payuCustomNote = ApplicationClass.appPrefs.getString("payu_custom_note", payuCustomNote);
            payuCustomNoteEnabled = ApplicationClass.appPrefs.getString("payu_custom_note_enabled", payuCustomNoteEnabled);

            return true;
        }
        return false;
    }

    /** The names other classes load the config by: true when the stored config was loaded. */
    public static boolean isReady() { return loadConfig(); }
    /**
     * Like isReady, each call re-reads every preference instead of returning an earlier result.
     */
    public static boolean isAvailable() { return loadConfig(); }
}
