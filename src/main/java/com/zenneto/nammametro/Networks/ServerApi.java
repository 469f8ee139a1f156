/*
 * Builds the key-value request maps the app posts to its server, each tagged with a numeric
 * requestType and, for all but the OTP verification, login, phone, config and upgrade requests,
 * the session token splTkn, and handles the replies that need local work. Replies are stored
 * through the DatabaseHelper held in db: card and top-up lists from the user sync, wallet
 * transactions, and the config file, which downloadConfig fetches in chunks appended to
 * config.json and then loads into the database. handleErrorResponse turns server error codes into
 * alert dialogs and refreshes the session token. On session errors it logs in again through
 * performLogin, and the static sessionActive flag makes repeated session errors alternate between
 * a login and an alert. Every builder overwrites the shared requestParams field and the store
 * methods overwrite the shared model fields, so these fields hold the values of the most recent
 * call.
 */
package com.zenneto.nammametro.Networks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.app.UiTexts;
import androidx.fragment.app.FragmentActivity;

import com.zenneto.nammametro.Activity.DeleteProfile;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.ActivityTaWallet.TopUpTransaction;
import com.zenneto.nammametro.Adapters.DialogRunnable;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.CardModel;
import com.zenneto.nammametro.Models.Topup;
import com.zenneto.nammametro.Networks.filedownload.SoapHttpClient;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServerApi {
    /**
     * Holds the last parsed reply from checkConfigUpdate, checkAppUpgrade or syncUserData;
     * syncUserData reads it again after its first try block, so it must not be replaced between
     * those two steps.
     */
    public JSONObject response;
    /**
     * Static, so every instance shares it. The listener constructor sets it true, and
     * handleErrorResponse flips it on each session error code (6 or 13), which decides whether
     * that error triggers a fresh login or an alert.
     */
    public static boolean sessionActive = false;
    /**
     * Set true inside downloadConfig only when the server returns an empty chunk; after that it
     * holds the result of db.insertConfig, or false if reading or parsing the file failed.
     */
    public boolean configDownloaded;
    /**
     * Each builder replaces this with a fresh map and also returns it, so the field holds the most
     * recently built request, which is not necessarily the one a caller is sending.
     */
    public HashMap<String, String> requestParams;
    /**
     * performLogin calls this without a null check, so on an instance made with the no-argument
     * constructor a successful login ends in its catch and shows the generic failure alert;
     * checkAppUpgrade checks for null first.
     */
    public ItemSelectionListener listener;
    /**
     * Working values reassigned by storeCardsOrTopups and storeTopups on each call; after a call
     * they refer to the last item and list built.
     */
    public CardModel card;
    public ArrayList<CardModel> cardList;
    public Topup topup;
    public ArrayList<Topup> topupList;
    /**
     * Set by downloadConfig; configUrl keeps a <pointer> placeholder that each chunk request
     * replaces with the current byte offset into the file.
     */
    public String configPath;
    public String configUrl;
    /**
     * Opened in read-write mode for each download and closed in downloadConfig's finally block.
     */
    public RandomAccessFile configFile;
    /**
     * Neither constructor sets this. checkConfigUpdate and syncUserData create it before use,
     * while downloadConfig and the store methods dereference it, so calling those without
     * assigning db throws, and the catch blocks of downloadConfig, storeCardsOrTopups and
     * storeTxnsByKey log that.
     */
    public DatabaseHelper db;
    /**
     * Working values reassigned by storeWalletTxns on each call.
     */
    public TopUpTransaction walletTxn;
    public ArrayList<TopUpTransaction> walletTxnList;
    /**
     * Leaves listener and db null and does not touch the shared sessionActive flag.
     */
    public ServerApi() {
    }

    /**
     * Setting sessionActive to true here affects all instances: the next session error code
     * handled by any instance goes straight to a re-login rather than the alert.
     */
    public ServerApi(ItemSelectionListener listener) {
        this.listener = listener;
        new AppUtils(listener);
        sessionActive = true;
    }

    /**
     * Parses both AppUtils.currentDateString(2) and the stored last_check_update_timestamp with
     * the pattern ddMMyyyyHHmmss, and returns true only when the current time is strictly later.
     * checkAppUpgrade stores a time 24 hours ahead for flags 0 and 1: a check at 10:00 stores
     * 10:00 of the next day, and this returns false until then. A missing preference falls back to
     * the fixed default in the code, and a string that does not parse is logged and gives false.
     */
    public static boolean isUpdateDue() {
        DateFormat format = new SimpleDateFormat("ddMMyyyyHHmmss");
        boolean timeForUpdate = false;

        try {
            Date configDate = format.parse(AppUtils.currentDateString(2));
            Date configFromPrefs = format.parse(ApplicationClass.sessionManager.preferences.getString("last_check_update_timestamp", "01012020100000"));
            if (configDate.after(configFromPrefs)) {
                timeForUpdate = true;
            }
        } catch (ParseException e) {
            ErrorLogger.logError();
        }

        return timeForUpdate;
    }

    /**
     * Reads config.json from the app's files directory into one string and appends a newline after
     * every line, so a non-empty result always ends with \n. A missing file or any read error is
     * logged and returns an empty string, which downloadConfig's JSONObject parse then rejects
     * into its own catch.
     */
    public static String readConfigFile(androidx.appcompat.app.AppCompatActivity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            File file = new File(activity.getFilesDir(), "config.json");
            FileReader fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            String line;
            for(line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                stringBuilder.append(line).append("\n");
            }

            // Closing here and again in finally does no harm, because closing an already closed
            // BufferedReader has no effect.
            bufferedReader.close();
            return stringBuilder.toString();
        } catch (Exception e) {
            ErrorLogger.logError();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                ErrorLogger.logError();
            }

        }

        return "";
    }

    //access the Url based on the requested Parameters
    public final HashMap<String, String> buildConfigRequest(String modifiedOn, String configType){
        // Request 113 sends modified_on and type_id and carries no session token.
        // checkConfigUpdate passes type 3 and reads data.modified_on from an OK reply.
        requestParams = new HashMap<>();
        requestParams.put("requestType", "113");
        requestParams.put("modified_on",modifiedOn);
        requestParams.put("type_id", configType);
        return requestParams;
    }

    /**
     * Maps the list name to a small index by switching on the string's hashCode and confirming
     * with equals, then stores the array. cards maps to 0, while successTopups, pendingTopups and
     * failedTopups pass statuses 1, 2 and 3 to storeTopups. An empty array, or a type outside
     * these four, stores nothing and leaves the tables as they are. Any exception, from a missing
     * key, a non-numeric status or a null db, is logged and not rethrown, so the caller cannot
     * tell a failed store from a successful one.
     */
    public final void storeCardsOrTopups(JSONArray jarr, String type) {
        int k;
        try {
            if (jarr.length() != 0) {
                byte listType = -1;
                switch (type.hashCode()) {
                    case 1977329248:
                        if (type.equals("failedTopups")) {
                            listType = 3;
                        }
                        break;
                    case 941614502:
                        if (type.equals("successTopups")) {
                            listType = 1;
                        }
                        break;
                    case 444248122:
                        if (type.equals("pendingTopups")) {
                            listType = 2;
                        }
                        break;
                    case 94431075:
                        if (type.equals("cards")) {
                            listType = 0;
                        }
                }

                switch (listType) {
                    case 0:
                        // The cards table is cleared before the loop and written only after it, so
                        // if any entry fails to parse, the table is left empty rather than partly
                        // filled.
                        db.clearTable("cards");
                        cardList = new ArrayList<>();

                        for(k = 0; k < jarr.length(); ++k) {
                            card = new CardModel();
                            card.setCardNo(jarr.getJSONObject(k).getString("number"));
                            // status arrives as a string and is parsed to an int: "2" becomes 2,
                            // while a non-numeric value throws NumberFormatException and ends the
                            // whole store.
                            card.setCardStatus(Integer.parseInt(jarr.getJSONObject(k).getString("status")));
                            card.setCardBal(jarr.getJSONObject(k).getString("balance"));
                            cardList.add(card);
                        }

                        // All cards go to the database in one insertCards call with the complete
                        // list.
                        db.insertCards(cardList);
                        break;
                    case 1:
                        storeTopups(jarr, 1);
                        break;
                    case 2:
                        storeTopups(jarr, 2);
                        break;
                    case 3:
                        storeTopups(jarr, 3);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }

    }

    /**
     * Builds one Topup per element with the given status and inserts the whole list at once after
     * the loop. A single bad element therefore means none of the array is inserted, and the
     * exception propagates to storeCardsOrTopups, which logs it. No table is cleared here;
     * syncUserData clears topups once before the three status lists are added, so all three
     * accumulate.
     */
    public final void storeTopups(JSONArray jarr, int status) throws Exception {
        topupList = new ArrayList<>();

        for(int k = 0; k < jarr.length(); ++k) {
            topup = new Topup();
            topup.setCardNo(jarr.getJSONObject(k).getString("cardNumber"));
            topup.setRechargeAmt(jarr.getJSONObject(k).getString("amount"));
            // txnDateTime is converted by AppUtils.parseDate with mode 15 before storage;
            // storeWalletTxns converts its dates the same way.
            topup.setRechargeReqOn(AppUtils.parseDate(15, jarr.getJSONObject(k).getString("txnDateTime")));
            topup.setTransactionId(jarr.getJSONObject(k).getString("txnID"));
            topup.setOrderId(jarr.getJSONObject(k).getString("paymentID"));
            topup.setTransactionStatus(status);
            topupList.add(topup);
        }

        db.insertTopups(topupList);
    }

    /**
     * Request 305 sends txnID with the session token from sessionManager.getSessionId, which
     * performLogin, syncUserData and handleErrorResponse refresh from server replies.
     */
    public final HashMap<String, String> buildTxnInfoRequest(String txnId) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "305");
        requestParams.put("txnID", txnId);
        requestParams.put("splTkn", ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    /**
     * Uses the same name-to-index scheme as storeCardsOrTopups for wallet transaction lists:
     * success_txns, pending_txns and failed_txns pass statuses 1, 2 and 3 to storeWalletTxns.
     * Nothing here clears any table first. An empty array or an unknown name does nothing, and
     * exceptions are logged and swallowed.
     */
    public final void storeTxnsByKey(JSONArray jarr, String type) {
        try {
            if (jarr.length() != 0) {
                byte listType = -1;
                switch (type.hashCode()) {
                    case -652046843:
                        if (type.equals("success_txns")) {
                            listType = 0;
                        }
                        break;
                    case 163193073:
                        if (type.equals("pending_txns")) {
                            listType = 1;
                        }
                        break;
                    case 351194635:
                        if (type.equals("failed_txns")) {
                            listType = 2;
                        }
                }

                // The indices run from 0 to 2, but the statuses passed run from 1 to 3, the same
                // numbering storeTopups receives for success, pending and failed.
                switch (listType) {
                    case 0:
                        storeWalletTxns(jarr, 1);
                        break;
                    case 1:
                        storeWalletTxns(jarr, 2);
                        break;
                    case 2:
                        storeWalletTxns(jarr, 3);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }

    }

    /**
     * Reads topupAmount rather than the amount key that card top-ups use, and assigns the fields
     * of TopUpTransaction directly. The full list goes to one insertTaTopups call after the loop,
     * so one bad element inserts nothing and the exception returns to storeTxnsByKey.
     */
    public final void storeWalletTxns(JSONArray jarr, int status) throws Exception {
        walletTxnList = new ArrayList<>();

        for(int k = 0; k < jarr.length(); ++k) {
            walletTxn = new TopUpTransaction();
            walletTxn.amount = jarr.getJSONObject(k).getString("topupAmount");
            walletTxn.date = AppUtils.parseDate(15, jarr.getJSONObject(k).getString("txnDateTime"));
            walletTxn.transactionId = jarr.getJSONObject(k).getString("txnID");
            walletTxn.paymentId = jarr.getJSONObject(k).getString("paymentID");
            walletTxn.status = status;
            walletTxnList.add(walletTxn);
        }

        db.insertTaTopups(walletTxnList);
    }

    /**
     * Request 308 sends the date range under the capitalised keys FromDate and ToDate; the dates
     * are passed through as given, with no format check here.
     */
    public final HashMap<String, String> buildTxnHistoryRequest(String fromDate, String toDate) {
        requestParams = new HashMap<>();
        requestParams.put("FromDate", fromDate);
        requestParams.put("ToDate", toDate);
        requestParams.put("requestType", "308");
        requestParams.put("splTkn", ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    /**
     * Requests 120, 110, 122, 161, 160 and 158 share this shape of requestType, txnID and splTkn,
     * and differ only in the requestType code.
     */
    public final HashMap<String, String> buildTxnReceiptRequest(String txnId) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "120");
        requestParams.put("txnID", txnId);
        requestParams.put("splTkn", ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    public final HashMap<String, String> buildTxnDetailRequest(String txnId) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "110");
        requestParams.put("txnID", txnId);
        requestParams.put("splTkn", ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    public final HashMap<String, String> buildTxnStatusRequest(String txnId) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "122");
        requestParams.put("txnID", txnId);
        requestParams.put("splTkn", ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }
    //call the API for Sending the Profile Data
    public final HashMap<String, String> buildProfileRequest(String name, String email) {
        // Request 106 also sends the firebase_token saved in preferences, or an empty string when
        // none is stored.
        requestParams = new HashMap<>();
        requestParams.put("requestType", "106");
        requestParams.put("name", name);
        requestParams.put("email", email);
        requestParams.put("firebase_token", ApplicationClass.sessionManager.preferences.getString("firebase_token", ""));
        requestParams.put("splTkn", ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }
    //Delete User Account
    public final HashMap<String, String> buildDeleteAccountRequest(String otp) {
        // Builds request 141 and picks the reason id by position. optionMap is decoded, stripped
        // of its brackets and split on commas, and user_delete_reason decodes to the position to
        // take. For example, optionMap "[3, 7, 995]" with user_delete_reason "2" selects " 995",
        // which is trimmed to 995.
        requestParams = new HashMap<>();
        // The free text comes from a static field of the DeleteProfile screen, so that view must
        // exist when this runs; empty text is treated as no reason.
        String reason = DeleteProfile.otherReasonField.getText().toString();
        if (reason == null || reason.isEmpty()) {
            reason = null;
        }

        String optionIds = UserPreferences.decodeValue(ApplicationClass.sessionManager.preferences.getString("optionMap", null)).replace("[", "").replace("]", "");
        String reasonCodes = UserPreferences.decodeValue(ApplicationClass.sessionManager.preferences.getString("user_delete_reason", null));
        // Both preferences must hold usable values. A position beyond the list throws
        // ArrayIndexOutOfBoundsException and non-numeric text throws NumberFormatException;
        // neither is caught here, so both reach the caller.
        String reasonId = optionIds.split(",")[Integer.parseInt(reasonCodes.trim())];
        int reasonInt =Integer.parseInt(reasonId.trim());

        requestParams.put("requestType", "141");
        requestParams.put("vcode",otp);
        // reason ids above 990 carry the user's own text
        if(reasonInt>990 && reason != null){
            // Continuing the example, id 995 with the typed text "Moving away" sends "995 - Moving
            // away", while id 7, or id 995 with empty text, sends only the trimmed id.
            requestParams.put("reasonId", reasonId.trim()+" - "+ reason);
        }else{
            requestParams.put("reasonId", reasonId.trim());
        }


        requestParams.put("splTkn",ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }
    //API Related Signin
    public final HashMap<String, String> buildOtpVerifyRequest(String otp) {
        // Request 104 carries cToken instead of splTkn alongside the entered OTP.
        requestParams = new HashMap<>();
        requestParams.put("requestType", "104");
        requestParams.put("otp", otp);
        requestParams.put("cToken", ApplicationClass.sessionManager.getCToken());
        return requestParams;
    }

    /**
     * Request 105 sends cToken and the decoded c_key preference. performLogin posts it and stores
     * the splTkn from the reply, which the other builders then read through getSessionId.
     */
    public final HashMap<String, String> buildLoginRequest() {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "105");
        requestParams.put("cToken", ApplicationClass.sessionManager.getCToken());
        requestParams.put("key", UserPreferences.decodeValue(ApplicationClass.sessionManager.preferences.getString("c_key", null)));
        return requestParams;
    }

    public final HashMap<String, String> buildTicketBookingRequest(String fromStationCode, String toStationCode, String dateOfTravel,
                                                             String count, String doValidityValidation, String paymentMode) {
        // Request 164 sends passangerCount under that spelling, and buildFareRequest uses the same
        // key; doValidityValidation and paymentMode are passed through as the strings given.
        requestParams = new HashMap<>();
        requestParams.put("requestType", "164");
        requestParams.put("fromStationCode", fromStationCode);
        requestParams.put("toStationCode",  toStationCode);
        requestParams.put("dateOfTravel",  dateOfTravel);
        requestParams.put("passangerCount", count);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        requestParams.put("doValidityValidation", doValidityValidation);
        requestParams.put("paymentMode",  paymentMode);

        return requestParams;
    }
    //Generate OTP Methods
    public final HashMap<String, String> buildPhoneRequest(String phno) {
        // Request 103 carries only the phone number, with neither cToken nor splTkn.
        requestParams = new HashMap<>();
        requestParams.put("requestType", "103");
        requestParams.put("phoneNumber",phno);
        return requestParams;

    }
    //Based on the Stations
    public final HashMap<String, String> buildFareRequest(String srcCode,String destCode,String ttNo,String ttDt) {
        // Request 118 reuses the station, count and date keys of request 164 with a different
        // argument order: ttNo goes to passangerCount and ttDt to dateOfTravel.
        requestParams = new HashMap<>();
        requestParams.put("requestType", "118");
        requestParams.put("fromStationCode", srcCode);
        requestParams.put("toStationCode", destCode);
        requestParams.put("passangerCount", ttNo);
        requestParams.put("dateOfTravel", ttDt);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    /**
     * Requests 108 and 111 send the same two fields, the card number and the session token, and
     * differ only in requestType.
     */
    public final HashMap<String, String> buildCardBalanceRequest(String cardNo) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "108");
        requestParams.put("cardNumber",cardNo);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    public final HashMap<String, String> buildCardDetailsRequest(String cardNo) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "111");
        requestParams.put("cardNumber",cardNo);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }
    //After provide the amount making a payment API Request
    public final HashMap<String, String> buildPaymentRequest(String cardNo, String amount, String requestedOn, String paymentMode) {
        // Request 212 sends requestedOn as the caller supplies it, whereas buildTopupRequest fills
        // its own from AppUtils.currentDateString(2).
        requestParams = new HashMap<>();
        requestParams.put("requestType", "212");
        requestParams.put("cardNumber", cardNo);
        requestParams.put("amount",amount);
        requestParams.put("requestedOn", requestedOn);
        requestParams.put("paymentMode", paymentMode);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    //Transaction APIs
    public final HashMap<String, String> buildTxnQueryRequest(String txnId) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "161");
        requestParams.put("txnID", txnId);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    public final HashMap<String, String> buildTxnVerifyRequest(String txnId) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "160");
        requestParams.put("txnID",txnId);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    public final HashMap<String, String> buildTxnLookupRequest(String txnId) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "158");
        requestParams.put("txnID", txnId);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    /**
     * Requests 300, 121 and 163 send nothing but requestType and the session token.
     */
    public final HashMap<String, String> buildWalletSessionRequest() {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "300");
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    public final HashMap<String, String> buildSessionRequest() {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "121");
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    public final HashMap<String, String> buildSessionCheckRequest() {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "163");
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        // The log line records only that a token was added, not its value.
        Log.d("SessionID 163 ", "session id added");
        return requestParams;
    }

    /**
     * Request 140 passes the forcedel string unchanged.
     */
    public final HashMap<String, String> buildForceDeleteRequest(String forceDelete) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "140");
        requestParams.put("forcedel", forceDelete);
        requestParams.put("splTkn", ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    /**
     * deviceID is read from Settings.Secure under the android_id key through the application
     * context, so it does not depend on which activity calls. Requests 147, 148 and 165 all add
     * it.
     */
    public final HashMap<String, String> buildDeviceTxnRequest(String txnId) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "147");
        requestParams.put("txnID", txnId);
        requestParams.put("deviceID", Settings.Secure.getString(ApplicationClass.appContext.getContentResolver(), "android_id"));
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    //Device  APIs
    public final HashMap<String, String> buildDeviceRequest() {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "148");
        requestParams.put("deviceID", Settings.Secure.getString(ApplicationClass.appContext.getContentResolver(), "android_id"));
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    /**
     * Request 306 stamps requestedOn with AppUtils.currentDateString(2) at build time, the same
     * call isUpdateDue uses for the current time.
     */
    public final HashMap<String, String> buildTopupRequest(String amt) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "306");
        requestParams.put("amount",amt);
        requestParams.put("requestedOn", AppUtils.currentDateString(2));
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        return requestParams;
    }

    /**
     * Request 165 adds deviceID alongside the session token, which ticket request 164 does not.
     */
    public final HashMap<String, String> buildPassPurchaseRequest(String productId,String date,String doValidityValidation,String paymentMode) {
        requestParams = new HashMap<>();
        requestParams.put("requestType", "165");
        requestParams.put("productId",productId);
        requestParams.put("doValidityValidation", doValidityValidation);
        requestParams.put("dateOfTravel",date);
        requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
        requestParams.put("deviceID", Settings.Secure.getString(ApplicationClass.appContext.getContentResolver(), "android_id"));
        requestParams.put("paymentMode", paymentMode);
        return requestParams;
    }

    /**
     * Downloads config.json from scratch in chunks and loads it into the database. db must already
     * be assigned, as checkConfigUpdate does, because the read timeout comes from it. Each OK
     * reply with a non-empty body is appended to the file, and a reply with an empty body marks
     * the download complete. Only then is the file read back, its config object extracted and
     * handed to db.insertConfig together with modifiedOn.
     */
    public final void downloadConfig(androidx.appcompat.app.AppCompatActivity activity, String modifiedOn) {
        try {
            configDownloaded = false;
            configPath =  activity.getFilesDir() + File.separator + "config.json";
            File dir     = activity.getFilesDir();
            File config  = new File(dir, "config.json");
            // Deleting the old file makes the resumable loop below start at offset 0 instead of
            // continuing an earlier download.
            if(config.exists()) config.delete();
            configUrl = AppUtils.serverUrl("https://transit.example/bwi_mobile/mserver?requestType=114&type_id=3&file_pointer=<pointer>");
            // The loading indicator shown here is hidden again after the download loop, whatever
            // the outcome.
            AppUtils.setProgress(activity, UiTexts.loading, true);
        } catch (Exception e) {
            ErrorLogger.logError();
        }

        try {
            configFile = new RandomAccessFile(configPath, "rw");
            configFile.seek(configFile.length());
            // read_time_out_sec is in seconds. A value of "0", which is also the fallback argument
            // passed, means 60000 ms, and "15" gives 15000 ms. A non-numeric value throws
            // NumberFormatException, which the general catch below logs, and the download is
            // abandoned.
            String Timeout = db.getConfigValue("read_time_out_sec", "0");
            int timeout;
            if ("0".equals(Timeout)) {
                timeout = 60000;
            } else {
                timeout = Integer.parseInt(Timeout) * 1000;
            }

            // Reading to end of file leaves the file pointer at the file length. After the seek
            // above, this returns -1 at once, and that pointer becomes the offset sent in place of
            // <pointer>.
            while (this.configFile.read() != -1) {
            }
            // Resume from the current file length, appending chunks until the server sends no more data
            do {
                while (this.configFile.read() != -1) {
                }
                // For example, after chunks of 524289 and 1200 bytes the pointer stands at 525489,
                // and that number replaces <pointer>, asking the server for the bytes from there
                // on.
                String urlToRead = configUrl.replace("<pointer>", Long.toString(this.configFile.getFilePointer()));
                URL url = new URL(urlToRead);
                HttpURLConnection conn;
                // The connection is cast to HttpsURLConnection when the URL text contains https;
                // both branches are then configured the same way.
                if (configUrl.contains("https")) {
                    conn = (HttpsURLConnection) url.openConnection();
                } else {
                    conn = (HttpURLConnection) url.openConnection();
                }
                conn.setDoInput(true);
                // Connecting may take up to 5 seconds, and each read may wait for the configured
                // timeout.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(timeout);
                conn.setRequestMethod("GET");
                conn.setUseCaches(false);
                conn.setRequestProperty("Content-Type", "application/application/octet-stream");
                conn.setRequestProperty("User-Agent", "Mozilla/5.0");
                conn.connect();

                int resCode = conn.getResponseCode();
                if (resCode == HttpURLConnection.HTTP_OK) {
                    // An OK status with an HTML content type is not written to the file. Up to
                    // timeout milliseconds of the body are read and raised as
                    // HtmlResponseException, which the first catch prints without the
                    // java.lang.Exception prefix.
                    if (conn.getContentType().contains("text/html")) {
                        String output;
                        try ( BufferedReader reader = new BufferedReader( new InputStreamReader(conn.getInputStream())) ) {
                            StringBuilder builder = new StringBuilder();
                            long time = System.currentTimeMillis();
                            // The loop also stops once timeout milliseconds have passed since
                            // reading began, so a long page is cut off at that point.
                            while ((output = reader.readLine()) != null && System.currentTimeMillis() - time < timeout) {
                                builder.append(output);
                            }
                            output = builder.toString();
                        }
                        throw new SoapHttpClient.HtmlResponseException(new Exception(output));
                    }
                    // One request is read until its stream ends or the buffer is full. A shorter
                    // body is trimmed to exactly the bytes received, so no unused buffer bytes
                    // reach the file.
                    byte[] bytes = new byte[524289];
                    // A 1200-byte body ends the stream with total at 1200, below 524289, so the
                    // array is cut to 1200 bytes. A body of 524289 bytes or more stops at a full
                    // buffer, and the rest is requested next time from the new offset.
                    int read = 0, total = 0;
                    try (InputStream is = conn.getInputStream()) {
                        while (total < 524289 && (read = is.read(bytes, total, 524289 - total)) != -1) {
                            total += read;
                        }
                    } finally {
                        // Disconnecting in finally releases the connection even when the read
                        // throws.
                        conn.disconnect();
                    }
                    if (total < 524289) {
                        bytes = Arrays.copyOfRange(bytes, 0, total);
                    }
                    // A zero-byte body signals the end of the file: the file is closed,
                    // configDownloaded is set and the loop is left.
                    if (bytes == null || new String(bytes).isEmpty()) {
                        configFile.close();
                        configDownloaded = true;
                        break;
                    }
                    if (this.configFile != null && bytes.length != 0) {
                        // Writes at the current pointer, which is the end of the file, so the
                        // pointer advances by bytes.length and gives the next offset.
                        this.configFile.write(bytes, 0, bytes.length);
                    }
                    // A 100 ms pause separates successive chunk requests.
                    Thread.sleep(100L);
                } else {
                    // Any status other than 200 ends the download through HttpStatusException,
                    // which the general catch handles. configDownloaded stays false, so nothing is
                    // loaded into the database and the partly written file remains.
                    Log.d("Req - 523 - Error", resCode + " " + conn.getResponseMessage());
                    throw new SoapHttpClient.HttpStatusException( new Exception(resCode + " " + conn.getResponseMessage()));
                }
            } while( true );

        } catch (SoapHttpClient.HtmlResponseException e) {
            System.out.println(e.getMessage().replace("java.lang.Exception: ",""));
            ErrorLogger.logError();
        } catch (Exception e) {
            System.out.println(e.toString());
            ErrorLogger.logError();
        } finally {
            try {
                // The file is closed here on every path. On the completed path it was already
                // closed before the break, and closing it again has no effect.
                if (configFile != null) {
                    configFile.close();
                }
            } catch (IOException e) {
                ErrorLogger.logError();
            }
        }
        AppUtils.setProgress(activity, UiTexts.loading, false);
        // Only a fully downloaded file is parsed. The flag is reset and then reassigned to
        // insertConfig's result, so after this method it tells whether the config was stored; a
        // parse failure or a missing config key is logged and leaves it false.
        if (configDownloaded) {
            configDownloaded = false;
            AppUtils.setProgress(activity, UiTexts.loading, false);
            try {
                String jsonString = readConfigFile(activity);
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObject = jsonObject.getJSONObject("config");
                configDownloaded = db.insertConfig(jsonObject, modifiedOn);
            } catch (Exception e) {
                ErrorLogger.logError();
            }
        }
    }

    /**
     * Does nothing without a network. Otherwise it creates db and posts request 113 built by the
     * shared ApplicationClass.serverApi instance, so that instance's requestParams is replaced. On
     * an OK reply, the server's modified_on replaces the caller's value and is what downloadConfig
     * later stores with the config. A null reply, a non-OK status or any exception ends without a
     * download.
     */
    public final void checkConfigUpdate(androidx.appcompat.app.AppCompatActivity activity, String modifiedOn) {
        try {
            if (AppUtils.isNetworkAvailable(activity)) {
                db = new DatabaseHelper();
                response = ApplicationClass.JsonParser.postJsonWithRetry(ApplicationClass.serverApi.buildConfigRequest(modifiedOn, "3"));

                if (response != null && response.getString("status").equals("OK")) {
                    modifiedOn = response.getJSONObject("data").getString("modified_on");
                    downloadConfig(activity, modifiedOn);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    /**
     * Posts request 115 with the app's version and acts on data.upgrade_flag. Flags "0" and "1"
     * both push the next check 24 hours ahead in last_check_update_timestamp; "0" then notifies
     * the listener with 9 and "1" shows the update dialog offering later. Flag "2" shows the
     * dialog whose second choice is exit and stores no timestamp, so isUpdateDue stays true. Any
     * other flag is returned with no action, and a null reply, a non-OK status or an exception
     * returns "-1".
     */
    public final String checkAppUpgrade(androidx.appcompat.app.AppCompatActivity activity) {
        String versionFlag;
        try {
            AppUtils.setProgress(activity, UiTexts.checkingUpdate, true);
            ApiClient apiClient = ApplicationClass.JsonParser;
            requestParams = new HashMap<>();
            requestParams.put("requestType", "115");
            requestParams.put("version", "2.18");

            response = apiClient.postJsonWithRetry(requestParams);
            AppUtils.setProgress(activity, UiTexts.checkingUpdate, false);
            if (null != response && response.getString("status").equals("OK")) {
                versionFlag = response.getJSONObject("data").getString("upgrade_flag");
                DateFormat format = new SimpleDateFormat("ddMMyyyyHHmmss");

                switch(versionFlag) {
                    case "0": {
                        Calendar now = Calendar.getInstance();
                        now.setTime(new Date());
                        // The timestamp is formatted with the same ddMMyyyyHHmmss pattern that
                        // isUpdateDue parses, and it is committed before the listener is called.
                        now.add(Calendar.HOUR_OF_DAY, 24);
                        now.getTime();
                        UserPreferences sessionManager = ApplicationClass.sessionManager;
                        String today24string = format.format(now.getTime());
                        sessionManager.editor.putString("last_check_update_timestamp", today24string);
                        sessionManager.editor.commit();
                        if (listener != null) {
                            listener.onItemSelected2(9);
                        }
                        break;
                    }
                    case "1": {
                        Calendar within24 = Calendar.getInstance();
                        within24.setTime(new Date());
                        within24.add(Calendar.HOUR_OF_DAY, 24);
                        within24.getTime();
                        UserPreferences sessionManager = ApplicationClass.sessionManager;
                        String today2string = format.format(within24.getTime());
                        sessionManager.editor.putString("last_check_update_timestamp", today2string);
                        sessionManager.editor.commit();
                        AppUtils.showUpdateDialog(activity, UiTexts.updateAvailable, UiTexts.update, UiTexts.later);
                        break;
                    }
                    case "2":
                        AppUtils.showUpdateDialog(activity, UiTexts.updateAvailable, UiTexts.update, UiTexts.exit);
                        break;
                }
                return versionFlag;
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            AppUtils.setProgress(activity, UiTexts.loading, false);
        }
        return "-1";
    }

    /**
     * Posts request 107 with the session token and, on success, replaces the local cards and
     * top-ups with the reply. requestType is used only when a non-OK reply goes to
     * handleErrorResponse, which may log in again and pass it on to the listener. Returns false
     * for a null reply, a non-OK status or a failure before or while posting; a failure while
     * storing is logged but still returns true.
     */
    public final boolean syncUserData(int requestType, FragmentActivity fragmentActivity) {
        boolean successful = true;
        try {
            AppUtils.setProgress(fragmentActivity, UiTexts.loading, true);
            ApiClient apiClient = ApplicationClass.JsonParser;
            requestParams = new HashMap<>();
            requestParams.put("requestType", "107");
            requestParams.put("splTkn",  ApplicationClass.sessionManager.getSessionId());
            response = apiClient.postJsonWithRetry(requestParams);

            AppUtils.setProgress(fragmentActivity, UiTexts.loading, false);
            if (null == response) {
                return false;
            }

            // Exceptions from handleErrorResponse, such as one for an unknown error code, land in
            // the catch below and also make this return false.
            if (!response.getString("status").equals("OK")) {
                handleErrorResponse(fragmentActivity, response, requestType);
                successful = false;
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            AppUtils.setProgress(fragmentActivity, UiTexts.loading, false);
            successful = false;
        }

        if (successful) {
            try {
                JSONObject jObj = response.getJSONObject("data");
                // A refreshed token in data.splTkn replaces the stored session id before any
                // storing, so later requests use it even if storing fails.
                if (jObj.has("splTkn")) {
                    ApplicationClass.sessionManager.setSessionId(jObj.getString("splTkn"));
                }

                db = new DatabaseHelper();
                // Only an empty msg leads to reading the four arrays; any non-empty msg clears
                // both tables without reading them. A missing array key throws out of this block,
                // so the arrays after it are not stored.
                if (response.getString("msg").isEmpty()) {
                    // storeCardsOrTopups clears the cards table only for a non-empty array, so it
                    // is cleared here first: an empty cards array leaves no card stored.
                    db.clearTable("cards");
                    storeCardsOrTopups(jObj.getJSONArray("cards"), "cards");
                    // topups is cleared once, so the three calls that follow add success (1),
                    // pending (2) and failed (3) rows side by side.
                    db.clearTable("topups");
                    storeCardsOrTopups(jObj.getJSONArray("successTopups"), "successTopups");
                    storeCardsOrTopups(jObj.getJSONArray("pendingTopups"), "pendingTopups");
                    storeCardsOrTopups(jObj.getJSONArray("failedTopups"), "failedTopups");
                } else {
                    db.clearTable("cards");
                    db.clearTable("topups");
                }
            } catch (Exception e) {
                ErrorLogger.logError();
                AppUtils.setProgress(fragmentActivity, UiTexts.loading, false);
            }
        }
        return successful;
    }

    /**
     * Posts request 105. On OK it stores the returned splTkn and calls listener.onItemSelected2
     * with requestType; a non-OK reply goes to handleErrorResponse. A null reply, a missing
     * splTkn, a null listener or any other thrown error ends in the catch, which hides the
     * progress and shows the generic failure alert.
     */
    public final void performLogin(int requestType, Context context) {
        try {
            AppUtils.setProgress(context, UiTexts.loading, true);
            JSONObject loginResponse = ApplicationClass.JsonParser.postJsonWithRetry(buildLoginRequest());
            AppUtils.setProgress(context, UiTexts.loading, false);
            if (loginResponse.getString("status").equals("OK")) {
                JSONObject jObj = loginResponse.getJSONObject("data");
                if (jObj.has("splTkn")) {
                    ApplicationClass.sessionManager.setSessionId(jObj.getString("splTkn"));

                }
                jObj.getString("splTkn");
                Log.d("SessionID Login", "session id received");
                listener.onItemSelected2(requestType);
            } else {
                // handleErrorResponse may call performLogin again, and that call may come back
                // here. Through the sessionActive toggle, the second session error in a row shows
                // an alert instead of logging in, which ends the cycle.
                handleErrorResponse(context, loginResponse, requestType);
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            AppUtils.setProgress(context, UiTexts.loading, false);
            AppUtils.showAlertDialog(R.drawable.failure, View.GONE, 0, context, context.getString(R.string.something_went_wrg_msg), UiTexts.ok, UiTexts.close);
        }
    }

    /**
     * Reads errorCode and applies data.splTkn when present, then branches. Codes 6 and 13 are
     * handled by a re-login or an alert, codes 28 and 38 post their data.validityLimitMin to the
     * main looper, and every other code goes through a lookup from code to message. A missing
     * errorCode, msg or data key throws JSONException to the caller, as does a missing data field
     * that a message needs.
     */
    public final void handleErrorResponse(Context context, JSONObject response, int requestType) throws Exception {
        String errorCode = response.getString("errorCode");
        response.getString("msg");
        // An empty data string skips the token check, which would otherwise fail on getJSONObject.
        if (!response.getString("data").isEmpty() && response.getJSONObject("data").has("splTkn")) {
            ApplicationClass.sessionManager.setSessionId(response.getJSONObject("data").getString("splTkn"));
        }
        if (errorCode.equals("6") || errorCode.equals("13")) {

            // retry the login once; a second session error shows the failure instead
            if (!sessionActive) {
                sessionActive = true;
                AppUtils.showAlertDialog(R.drawable.failure, View.GONE, 0, context, UiTexts.error3, UiTexts.ok, UiTexts.close);
                return;
            }

            // Both codes clear the flag. With the flag set, a 6 or 13 logs in and clears it; the
            // next 6 or 13 shows the alert and sets it again; the one after logs in once more.
            if (errorCode.equals("13") || errorCode.equals("6")) {
                sessionActive = false;
            }

            performLogin(requestType, context);
        } else if (errorCode.equalsIgnoreCase("28")) {
            String validityLimitMin = response.getJSONObject("data").getString("validityLimitMin");
            // Posting through a Handler on the main Looper runs the runnable on the UI thread,
            // whichever thread this method is called from.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, context, validityLimitMin));

        } else if (errorCode.equalsIgnoreCase("38")) {
            String validityLimitMin = response.getJSONObject("data").getString("validityLimitMin");
            new Handler(Looper.getMainLooper()).post(new DialogRunnable(1, context, this, validityLimitMin));
        } else {
            String msgToShow;
            int errorIndex = -1;
            // Codes are matched by their string hashCode with an equals check and mapped to
            // consecutive indices. For example, "23" becomes index 20 and shows
            // R.string.error_msg_stn_clsd filled with data.from_time and data.till_time. A code
            // with no case keeps index -1 and reaches the default branch.
            switch(errorCode.hashCode()) {
                case 49:
                    if (errorCode.equals("1")) {
                        errorIndex = 0;
                    }
                    break;
                case 50:
                    if (errorCode.equals("2")) {
                        errorIndex = 1;
                    }
                    break;
                case 51:
                    if (errorCode.equals("3")) {
                        errorIndex = 2;
                    }
                    break;
                case 52:
                    if (errorCode.equals("4")) {
                        errorIndex = 3;
                    }
                    break;
                case 53:
                    if (errorCode.equals("5")) {
                        errorIndex = 4;
                    }
                    break;
                case 55:
                    if (errorCode.equals("7")) {
                        errorIndex = 5;
                    }
                    break;
                case 56:
                    if (errorCode.equals("8")) {
                        errorIndex = 6;
                    }
                    break;
                case 57:
                    if (errorCode.equals("9")) {
                        errorIndex = 7;
                    }
                    break;
                case 1567:
                    if (errorCode.equals("10")) {
                        errorIndex = 8;
                    }
                    break;
                case 1568:
                    if (errorCode.equals("11")) {
                        errorIndex = 9;
                    }
                    break;
                case 1569:
                    if (errorCode.equals("12")) {
                        errorIndex = 10;
                    }
                    break;
                case 1571:
                    if (errorCode.equals("14")) {
                        errorIndex = 11;
                    }
                    break;
                case 1572:
                    if (errorCode.equals("15")) {
                        errorIndex = 12;
                    }
                    break;
                case 1573:
                    if (errorCode.equals("16")) {
                        errorIndex = 13;
                    }
                    break;
                case 1574:
                    if (errorCode.equals("17")) {
                        errorIndex = 14;
                    }
                    break;
                case 1575:
                    if (errorCode.equals("18")) {
                        errorIndex = 15;
                    }
                    break;
                case 1576:
                    if (errorCode.equals("19")) {
                        errorIndex = 16;
                    }
                    break;
                case 1598:
                    if (errorCode.equals("20")) {
                        errorIndex = 17;
                    }
                    break;
                case 1599:
                    if (errorCode.equals("21")) {
                        errorIndex = 18;
                    }
                    break;
                case 1600:
                    if (errorCode.equals("22")) {
                        errorIndex = 19;
                    }
                    break;
                case 1601:
                    if (errorCode.equals("23")) {
                        errorIndex = 20;
                    }
                    break;
                case 1602:
                    if (errorCode.equals("24")) {
                        errorIndex = 21;
                    }
                    break;
                case 1603:
                    if (errorCode.equals("25")) {
                        errorIndex = 22;
                    }
                    break;
                case 1604:
                    if (errorCode.equals("26")) {
                        errorIndex = 23;
                    }
                    break;
                case 1605:
                    if (errorCode.equals("27")) {
                        errorIndex = 24;
                    }
                    break;
                case 1632:
                    if (errorCode.equals("33")) {
                        errorIndex = 25;
                    }
                    break;
                case 1635:
                    if (errorCode.equals("36")) {
                        errorIndex = 26;
                    }
                    break;
                case 1636:
                    if (errorCode.equals("37")) {
                        errorIndex = 27;
                    }
                    break;
                case 1638:
                    if (errorCode.equals("39")) {
                        errorIndex = 28;
                    }
                    break;
                case 1666:
                    if (errorCode.equals("46")) {
                        errorIndex = 29;
                    }
                    break;
                case 1667:
                    if (errorCode.equals("47")) {
                        errorIndex = 30;
                    }
                    break;
                case 1692:
                    if (errorCode.equals("51")) {
                        errorIndex = 31;
                    }
                    break;
                case 1693:
                    if (errorCode.equals("52")) {
                        errorIndex = 32;
                    }
                    break;
                case 1694:
                    if (errorCode.equals("53")) {
                        errorIndex = 33;
                    }
                    break;
                case 48629:
                    if (errorCode.equals("104")) {
                        errorIndex = 34;
                    }
                    break;
                case 48630:
                    if (errorCode.equals("105")) {
                        errorIndex = 35;
                    }
            }

            switch(errorIndex) {
                case 0:
                    msgToShow = UiTexts.error1;
                    break;
                case 1:
                    msgToShow = UiTexts.error2;
                    break;
                case 2:
                    msgToShow = UiTexts.error3;
                    break;
                // Code 4 also resets local state: registered is set false and committed, name and
                // email are cleared, and HomeScreen.updateUserName is called before the alert.
                case 3: {
                    msgToShow = UiTexts.error4;
                    UserPreferences sessionManager = ApplicationClass.sessionManager;
                    sessionManager.editor.putBoolean("registered", false);
                    sessionManager.editor.commit();
                    ApplicationClass.sessionManager.setUserName(null);
                    ApplicationClass.sessionManager.setUserEmail(null);
                    HomeScreen.updateUserName();
                    break;
                }
                case 4:
                    msgToShow = UiTexts.error5;
                    break;
                case 5:
                    msgToShow = UiTexts.error7;
                    break;
                case 6:
                    // Code 8 fills in data.amount_range. When the local language is kn, the text
                    // is ordered prefix, range, amountRange; otherwise it is amountRange, range
                    // and a full stop.
                    String amountRange = response.getJSONObject("data").getString("amount_range");
                    if (ApplicationClass.sessionManager.getLocalLanguage().equals("kn")) {
                        msgToShow = UiTexts.amountRangePrefix + " " + amountRange + " " + UiTexts.amountRange;
                    } else {
                        msgToShow = UiTexts.amountRange + " " + amountRange + ".";
                    }
                    break;
                case 7:
                    msgToShow = UiTexts.error9;
                    break;
                case 8:
                    String commuterAllowed = response.getJSONObject("data").getString("CommuterAllowed");
                    msgToShow = UiTexts.commutersStart + " " + commuterAllowed + " " + UiTexts.commutersEnd;
                    break;
                case 9:
                    String amount = response.getJSONObject("data").getString("max_balance");
                    // Code 11 appends data.max_balance directly after maxBalance with no space,
                    // then a full stop.
                    msgToShow = UiTexts.maxBalance + amount + ".";
                    break;
                case 10:
                    msgToShow = UiTexts.error12;
                    break;
                case 11:
                    msgToShow = UiTexts.maxCards;
                    break;
                case 12:
                    msgToShow = UiTexts.error15;
                    break;
                case 13:
                    msgToShow = UiTexts.error16;
                    break;
                case 14:
                    msgToShow = UiTexts.error17;
                    break;
                case 15:
                    String st = response.getJSONObject("data").getString("time_limit");
                    msgToShow = UiTexts.timeLimitStart + " " + st + " " + UiTexts.timeLimitEnd;
                    break;
                case 16:
                    msgToShow = UiTexts.error19;
                    break;
                case 17:
                    msgToShow = UiTexts.invalidEmail;
                    break;
                case 18:
                    msgToShow = context.getString(R.string.max_allwd_pssngr_cnt, response.getJSONObject("data").getString("max_allwd_pssngr_cnt"));
                    break;
                case 19:
                    msgToShow = context.getString(R.string.error_msg_pnding_ticket_tran);
                    break;
                case 20:
                    msgToShow = context.getString(R.string.error_msg_stn_clsd, response.getJSONObject("data").getString("from_time"), response.getJSONObject("data").getString("till_time"));
                    break;
                case 21:
                    msgToShow = context.getString(R.string.cannot_cancel_ticket);
                    break;
                case 22:
                    msgToShow = context.getString(R.string.invalid_data);
                    break;
                case 23:
                    msgToShow = context.getString(R.string.max_allowed_active_tickets, response.getJSONObject("data").getString("max_allwd_active_tickets"));
                    break;
                case 24:
                    msgToShow = context.getString(R.string.invalid_travel_date);
                    break;
                case 25:
                    msgToShow = context.getString(R.string.dlt_pending_trns_alert);
                    break;
                case 26:
                    msgToShow = context.getString(R.string.error_code_36);
                    break;
                case 27:
                    msgToShow = context.getString(R.string.max_allowed_active_pass, response.getJSONObject("data").getString("max_allwd_active_passes"));
                    break;
                case 28:
                    msgToShow = context.getString(R.string.already_reg);
                    break;
                case 29:
                    msgToShow = context.getString(R.string.err_wallet_not_reg);
                    break;
                case 30:
                    msgToShow = context.getString(R.string.err_wallet_top_up_fail);
                    break;
                case 31:
                    // Code 51 shows the server's own text: err_msg_eng when the language is en,
                    // otherwise err_msg_kanda. Both are top-level keys of the reply, not keys
                    // under data.
                    msgToShow = "en".equals(ApplicationClass.sessionManager.getLocalLanguage()) ? response.getString("err_msg_eng") : response.getString("err_msg_kanda");
                    break;
                case 32:
                    msgToShow = context.getString(R.string.cannot_cancel_pass);
                    break;
                case 33:
                    msgToShow = context.getString(R.string.err_code_53);
                    break;
                case 34:
                    // Code 104 sets an empty message, so the check below shows no dialog, and code
                    // 105 returns before that check; both end silently.
                    msgToShow = "";
                    break;
                case 35:
                    return;
                default:
                    // Any code outside the table throws here. syncUserData's catch turns that into
                    // a false result, and performLogin's catch turns it into the generic alert.
                    throw new IllegalStateException("Unexpected value: " + errorCode);
            }

            // A null or empty message shows nothing; any other message appears in the same failure
            // alert with the OK and close texts.
            if (msgToShow != null && !"".equals(msgToShow)) {
                AppUtils.showAlertDialog(R.drawable.failure, View.GONE, 0, context, msgToShow, UiTexts.ok, UiTexts.close);
            }

        }
    }

    // The names other classes call these requests and steps by.
    public final HashMap<String, String> buildVerifyRequest(String otp) { return buildOtpVerifyRequest(otp); }
    /**
     * Builds request 111, the same map as buildCardDetailsRequest.
     */
    public final HashMap<String, String> cardDetailsRequest(String cardNo) { return buildCardDetailsRequest(cardNo); }
    /** Request 108 removes the card from the account. */
    public final HashMap<String, String> checkTopUpStatus(String cardNo) { return buildCardBalanceRequest(cardNo); }
    /**
     * Forwards all six arguments in order to build request 164.
     */
    public final HashMap<String, String> purchaseTicket(String fromStationCode, String toStationCode, String dateOfTravel,
                                                        String count, String doValidityValidation, String paymentMode) {
        return buildTicketBookingRequest(fromStationCode, toStationCode, dateOfTravel, count, doValidityValidation, paymentMode);
    }
    /**
     * This two-argument overload builds request 113, while the no-argument buildRequest below
     * builds request 163, so the argument count decides the request type.
     */
    public final HashMap<String, String> buildRequest(String modifiedOn, String configType) { return buildConfigRequest(modifiedOn, configType); }
    /**
     * Builds the same request 113 map as buildConfigRequest; nothing is posted here.
     */
    public final HashMap<String, String> fetchRouteData(String modifiedOn, String configType) { return buildConfigRequest(modifiedOn, configType); }
    /**
     * Builds request 300, which carries only the session token.
     */
    public final HashMap<String, String> buildWalletRequest() { return buildWalletSessionRequest(); }
    /** Request 163 lists the account's tickets. */
    public final HashMap<String, String> qrTicketsRequest() { return buildSessionCheckRequest(); }
    /**
     * Returns the same request 163 map as qrTicketsRequest.
     */
    public final HashMap<String, String> buildRequest() { return buildSessionCheckRequest(); }
    /** Request 148 lists the passes of this device. */
    public final HashMap<String, String> fetchPasses() { return buildDeviceRequest(); }
    /** Request 122 answers txnStatus 10 (success), 2 (pending) or 3 (failed). */
    public final HashMap<String, String> getTransactionStatus(String txnId) { return buildTxnStatusRequest(txnId); }
    /** Request 147 gives the Google Wallet token (jwtToken) of a ticket or pass on this device. */
    public final HashMap<String, String> request(String txnId) { return buildDeviceTxnRequest(txnId); }
    /**
     * Runs checkConfigUpdate, which sets up db, posts request 113 and downloads only on an OK
     * reply.
     */
    public final void applyConfig(androidx.appcompat.app.AppCompatActivity activity, String modifiedOn) { checkConfigUpdate(activity, modifiedOn); }
    /**
     * This method and performRequest both return syncUserData's result after request 107.
     */
    public final boolean checkAccess(int requestType, FragmentActivity fragmentActivity) { return syncUserData(requestType, fragmentActivity); }
    /**
     * Runs performLogin; on success the listener receives the same requestType.
     */
    public final void onVerified(int requestType, Context context) { performLogin(requestType, context); }
    /**
     * onVerifyFailed, handleError and handleFailure forward to handleErrorResponse unchanged, so
     * its JSONException and IllegalStateException reach their callers.
     */
    public final void onVerifyFailed(Context context, JSONObject response, int requestType) throws Exception { handleErrorResponse(context, response, requestType); }
    public final void handleError(Context context, JSONObject response, int requestType) throws Exception { handleErrorResponse(context, response, requestType); }
    public final void handleFailure(Context context, JSONObject response, int requestType) throws Exception { handleErrorResponse(context, response, requestType); }
    public final boolean performRequest(int requestType, FragmentActivity fragmentActivity) { return syncUserData(requestType, fragmentActivity); }
}
