package com.zenneto.nammametro.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.UiTexts;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvalio.compare.RenvalioApplication;
import com.zenneto.nammametro.Activity.CardTopUpStatus;
import com.zenneto.nammametro.Activity.DialogButtonClickListener;
import com.zenneto.nammametro.Adapters.RewardBannerBottomSheet;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.PassesModel;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's shared helpers: progress, dialogs and toasts on the main thread, dates, locale,
 * stations and passes from the local lists, QR codes, click debouncing and server addresses.
 * Several names stand for one helper; each alias calls the one that does the work.
 */
public final class AppUtils {

    // The handler and runnable of the dialog last posted to the main thread.
    public static Handler handler;
    public static Runnable runnable;
    public static ProgressDialog progressDialog;

    // Seeds of the local lists (stations, fares, passes) until the server's files arrive: the station
    // and fare lists the app ships in its assets, read when the application first uses this class.
    public static String stationsJson = shipped("station.json", "{\"stations\":[]}");
    public static String fareJson = shipped("farelist.json", "{}");
    public static String logBuilder = "{\"userDropDown\":{\"dropDownEng\":[],\"dropDownkan\":[]},\"passes\":[]}";

    /** The text of an asset the app ships; none when it cannot be read. */
    private static String shipped(String asset, String none) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ApplicationClass.appContext.getAssets().open(asset), StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
            return text.toString();
        } catch (Exception e) {
            ErrorLogger.logException();
            return none;
        }
    }

    // The pass products of passes.json, filled by loadPasses.
    public static final ArrayList<PassesModel> passList = new ArrayList<>();

    private static final long CLICK_INTERVAL_MS = 1000;
    private static final Map<Integer, Long> lastClicks = new HashMap<>();

    public final ItemSelectionListener listener;

    public AppUtils(ItemSelectionListener listener) {
        this.listener = listener;
    }

    // ---------------------------------------------------------------- server addresses

    /**
     * The url with its scheme, host and port replaced by the system property metro.server (for
     * example http://127.0.0.1:8089) when that is set; else the url unchanged.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("metro.server");
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int rest = hostStart + 3;
        while (rest < url.length() && "/?#".indexOf(url.charAt(rest)) < 0) {
            rest++;
        }
        String base = server.trim();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(rest);
    }

    // ---------------------------------------------------------------- main thread

    private static void onMainThread(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }

    private static boolean canShowWindow(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    // ---------------------------------------------------------------- progress

    /** Shows (show true) or hides the progress dialog with the message, on the main thread. */
    public static void showProgress(final Context context, final String message, final boolean show) {
        onMainThread(() -> {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (show && canShowWindow(context)) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage(message);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            } catch (Exception e) {
                ErrorLogger.logException();
            }
        });
    }

    public static void setProgress(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void setProgressVisible(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void toggleProgress(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void toggleLoader(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void toggleProgressDialog(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void showProgressDialog(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void setLoaderVisible(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void showLoader(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void setLoading(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void setStatus(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void updateScreenState(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void setupScreen(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void showBanner(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void showRewardBanner(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void showStatusDialog(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void showMessage(Context context, String message, boolean show) { showProgress(context, message, show); }
    public static void showToast(Context context, String message, boolean show) { showProgress(context, message, show); }

    // ---------------------------------------------------------------- dialogs

    /**
     * Shows the message dialog on the main thread: icon, message, a positive button and a
     * negative one with the given visibility. The positive button acts on value (see
     * DialogButtonClickListener: 1 closes the screen, 3 opens registration, 10 account deletion,
     * 12 home); the negative one only closes the dialog.
     */
    public static void showDialogOnMainThread(final int icon, final int negativeVisibility, final int value,
                                              final Context context, final String message,
                                              final String positiveText, final String negativeText) {
        handler = new Handler(Looper.getMainLooper());
        runnable = () -> {
            if (!canShowWindow(context)) {
                return;
            }
            try {
                View view = LayoutInflater.from(context).inflate(R.layout.success_failure_dialog, null, false);
                ImageView image = view.findViewById(R.id.success_failure_image);
                TextView text = view.findViewById(R.id.text_message);
                TextView positive = view.findViewById(R.id.success_failure_btn_pos);
                TextView negative = view.findViewById(R.id.success_failure_btn_neg);
                image.setBackgroundResource(icon);
                text.setText(message);
                positive.setText(positiveText);
                negative.setText(negativeText);
                negative.setVisibility(negativeVisibility);
                AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
                positive.setOnClickListener(new DialogButtonClickListener(value, 2, dialog, context));
                negative.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } catch (Exception e) {
                ErrorLogger.logException();
            }
        };
        handler.post(runnable);
    }

    public static void showAlertDialog(int icon, int negativeVisibility, int value, Context context, String message, String positiveText, String negativeText) {
        showDialogOnMainThread(icon, negativeVisibility, value, context, message, positiveText, negativeText);
    }

    public static void showStatusDialog(int icon, int negativeVisibility, int value, Context context, String message, String positiveText, String negativeText) {
        showDialogOnMainThread(icon, negativeVisibility, value, context, message, positiveText, negativeText);
    }

    public static void showDialog(int icon, int negativeVisibility, int value, Context context, String message, String positiveText, String negativeText) {
        showDialogOnMainThread(icon, negativeVisibility, value, context, message, positiveText, negativeText);
    }

    public static void ShowErroPopup(int icon, int negativeVisibility, int value, Context context, String message, String positiveText, String negativeText) {
        showDialogOnMainThread(icon, negativeVisibility, value, context, message, positiveText, negativeText);
    }

    /** Asks to delete the profile; yes opens the deletion screen (value 10). */
    public static void showDeleteConfirmationDialog(Context context) {
        showDialogOnMainThread(R.drawable.question, View.VISIBLE, 10, context,
                context.getString(R.string.ui_delete_profile_confirm), UiTexts.yes, UiTexts.no);
    }

    /**
     * The update offer: the first button opens the app's store page. The second one is "later"
     * (the start goes on) or, for a forced update, "exit" (the app closes).
     */
    public static void showUpdateDialog(final Activity activity, final String message, final String updateText, final String otherText) {
        final boolean forced = otherText != null && otherText.equals(UiTexts.exit);
        onMainThread(() -> {
            if (!canShowWindow(activity)) {
                return;
            }
            try {
                View view = LayoutInflater.from(activity).inflate(R.layout.success_failure_dialog, null, false);
                view.findViewById(R.id.success_failure_image).setBackgroundResource(R.drawable.info);
                ((TextView) view.findViewById(R.id.text_message)).setText(message);
                TextView update = view.findViewById(R.id.success_failure_btn_pos);
                TextView other = view.findViewById(R.id.success_failure_btn_neg);
                update.setText(updateText);
                other.setText(otherText);
                other.setVisibility(View.VISIBLE);
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
                update.setOnClickListener(v -> {
                    dialog.dismiss();
                    openUrl(activity, "market://details?id=" + activity.getPackageName());
                    if (forced) {
                        activity.finishAffinity();
                    } else {
                        continueStart(activity);
                    }
                });
                other.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (forced) {
                        activity.finishAffinity();
                    } else {
                        continueStart(activity);
                    }
                });
                dialog.show();
            } catch (Exception e) {
                ErrorLogger.logException();
            }
        });
    }

    // After an optional update is put off, the splash screen goes on with its start.
    private static void continueStart(Activity activity) {
        if (activity instanceof com.zenneto.nammametro.Activity.SplashScreen) {
            ((com.zenneto.nammametro.Activity.SplashScreen) activity).continueStart();
        }
    }

    /** The text with a link over all of it that closes the dialog and opens the top-up status. */
    public static CharSequence getClickableMessage(final Context context, String text, final Dialog dialog) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dialog.dismiss();
                context.startActivity(new Intent(context, CardTopUpStatus.class));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(true);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // ---------------------------------------------------------------- toasts

    public static void showToast(final Context context, final String message) {
        onMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public static void showToastInCenter(final Context context, final String message) {
        onMainThread(() -> {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    public static void showFailure(Context context, String message) { showToast(context, message); }
    public static void showMessage(Context context, String message) { showToast(context, message); }

    // ---------------------------------------------------------------- network

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            ErrorLogger.logException();
            return false;
        }
    }

    public static boolean canProceed(Context context) { return isNetworkAvailable(context); }

    /** Applies the saved language to the screen before it shows texts. */
    public static void prepareActivity(Context context) { updateLocale(context); }

    /** Reloads the station list from the local data. */
    public static void syncNetworkData(Context context) { loadStations(); }

    /**
     * The payment hash for PayU. hashServer and hashServer2 are the addresses of the metro hash
     * service (the second one is tried when the first fails); the service gets the hash name and
     * string, the kind (1 metro, 2 wallet) and the merchant id, and answers
     * {"status":"OK","data":{"hash":"..."}}. Returns "" when no hash comes back.
     */
    public static String fetchHashedValue(String hashName, String hashServer, String hashServer2, String hashString, String kind, String merchantId) {
        for (String server : new String[]{hashServer, hashServer2}) {
            if (server == null || !server.startsWith("http")) {
                continue;
            }
            HttpURLConnection conn = null;
            try {
                String body = "hashName=" + URLEncoder.encode(hashName, "UTF-8")
                        + "&hashString=" + URLEncoder.encode(hashString, "UTF-8")
                        + "&type=" + URLEncoder.encode(kind, "UTF-8")
                        + "&mid=" + URLEncoder.encode(merchantId == null ? "" : merchantId, "UTF-8");
                conn = (HttpURLConnection) new URL(serverUrl(server)).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    continue;
                }
                StringBuilder reply = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        reply.append(line);
                    }
                }
                JSONObject json = new JSONObject(reply.toString());
                if ("OK".equals(json.optString("status"))) {
                    return json.getJSONObject("data").getString("hash");
                }
            } catch (Exception e) {
                ErrorLogger.logException();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- dates

    private static String pattern(int format) {
        switch (format) {
            case 3: return "dd-MM-yyyy";
            case 11: return "yyyyMMddHHmmss";
            case 13: return "HHmmss";
            case 15: return "yyyy-MM-dd HH:mm:ss";
            case 16: return "yyyy-MM-dd";
            default: return "ddMMyyyyHHmmss";
        }
    }

    /** Now, in the form the format number names (2 ddMMyyyyHHmmss, 3 dd-MM-yyyy, 11 yyyyMMddHHmmss, 13 HHmmss). */
    public static String currentDateString(int format) {
        return formatDate(new Date(), format);
    }

    public static String formatDate(Date date, int format) {
        return new SimpleDateFormat(pattern(format), Locale.ENGLISH).format(date);
    }

    /** The value (given in the format number's form) as a date; now when value is null. */
    public static Date parseDate(int format, String value) {
        if (value == null) {
            return new Date();
        }
        try {
            return new SimpleDateFormat(pattern(format), Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            ErrorLogger.logException();
            return new Date();
        }
    }

    /** The value in the pattern, or null when it does not parse. */
    public static Date parseDateWithFormat(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (Exception e) {
            ErrorLogger.logException();
            return null;
        }
    }

    public static Date parseDate(String value, String pattern) { return parseDateWithFormat(value, pattern); }

    /** Rewrites value from inPattern to outPattern; "" when it does not parse. */
    public static String formatDateWithLocale(String value, String outPattern, String inPattern) {
        Date date = parseDateWithFormat(value, inPattern);
        return date == null ? "" : new SimpleDateFormat(outPattern, Locale.ENGLISH).format(date);
    }

    public static String formatDate(String value, String outPattern, String inPattern) {
        return formatDateWithLocale(value, outPattern, inPattern);
    }

    /** A dd-MM-yyyy date in the form the format number names. */
    public static String convertDateFormat(int format, String value) {
        return formatDateWithLocale(value, pattern(format), pattern(3));
    }

    /** Calendar days from the first date to the second (negative when the second is earlier). */
    public static long daysBetween(Date from, Date to) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        try {
            Date start = day.parse(day.format(from));
            Date end = day.parse(day.format(to));
            return Math.round((end.getTime() - start.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (Exception e) {
            ErrorLogger.logException();
            return 0;
        }
    }

    public static long getDaysDifference(Date from, Date to) { return daysBetween(from, to); }

    /** True when at least the given minutes have passed since the ddMMyyyyHHmmss time. */
    public static boolean isTimeDiffExceeded(int minutes, String since) {
        Date start = parseDateWithFormat(since, pattern(2));
        return start == null || System.currentTimeMillis() - start.getTime() >= TimeUnit.MINUTES.toMillis(minutes);
    }

    /** True when the ddMMyyyyHHmmss time lies less than the given days back. */
    public static boolean isWithinDays(int days, String since) {
        Date start = parseDateWithFormat(since, pattern(2));
        return start != null && System.currentTimeMillis() - start.getTime() < TimeUnit.DAYS.toMillis(days);
    }

    // Tickets and passes by travel day (yyyyMMdd of their validity start).
    private static String travelDay(String validFrom, String transactionOn) {
        String value = validFrom != null && validFrom.length() >= 8 ? validFrom : transactionOn;
        return value != null && value.length() >= 8 ? value.substring(0, 8) : "";
    }

    public static HashMap<String, List<TicketModel>> groupTicketsByDate(List<TicketModel> tickets) {
        HashMap<String, List<TicketModel>> groups = new HashMap<>();
        for (TicketModel ticket : tickets) {
            String key = travelDay(ticket.getValidFrom(), ticket.getTransactionOn());
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<>());
            }
            groups.get(key).add(ticket);
        }
        return groups;
    }

    public static HashMap<String, List<PassTicketModel>> groupPassTicketsByDate(List<PassTicketModel> passes) {
        HashMap<String, List<PassTicketModel>> groups = new HashMap<>();
        for (PassTicketModel pass : passes) {
            String key = travelDay(pass.getValidFrom(), pass.getTransactionOn());
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<>());
            }
            groups.get(key).add(pass);
        }
        return groups;
    }

    // ---------------------------------------------------------------- language

    /** Applies the saved language to the context and reloads the UI texts. */
    public static void updateLocale(Context context) {
        try {
            String language = ApplicationClass.sessionManager.getLocalLanguage();
            Locale locale = new Locale(language);
            for (Context target : new Context[]{context, context.getApplicationContext()}) {
                Resources resources = target.getResources();
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            UiTexts.load(context);
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    public static void applyLocale(Context context) { updateLocale(context); }

    /** Saves the language, applies it and redraws the screen. */
    public static void setAppLanguage(Context context, String language) {
        UserPreferences preferences = ApplicationClass.sessionManager;
        preferences.editor.putString("local_language", language);
        preferences.editor.commit();
        updateLocale(context);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).recreate();
        }
    }

    // ---------------------------------------------------------------- stations and passes

    /** Loads the station list (datalist row 1) into ApplicationClass.stations. */
    public static void loadStations() {
        try {
            String json = ApplicationClass.dbHelper.getDataList("1");
            JSONArray array = new JSONObject(json == null ? stationsJson : json).getJSONArray("stations");
            ArrayList<StationsModel> loaded = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<StationsModel>>() { }.getType());
            synchronized (ApplicationClass.stations) {
                ApplicationClass.stations.clear();
                ApplicationClass.stations.addAll(loaded);
            }
            // The timetable screen reads the station list it offers from stationsJson.
            if (json != null) {
                stationsJson = json;
            }
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /** Loads the pass products (datalist row 7, key "passes") into passList. */
    public static void loadPasses() {
        try {
            String json = ApplicationClass.dbHelper.getDataList("7");
            JSONArray array = new JSONObject(json == null ? logBuilder : json).optJSONArray("passes");
            ArrayList<PassesModel> loaded = array == null ? new ArrayList<>()
                    : new Gson().fromJson(array.toString(), new TypeToken<ArrayList<PassesModel>>() { }.getType());
            synchronized (passList) {
                passList.clear();
                passList.addAll(loaded);
            }
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    private static boolean kannada() {
        return "kn".equals(ApplicationClass.sessionManager.getLocalLanguage());
    }

    private static StationsModel station(String code) {
        synchronized (ApplicationClass.stations) {
            for (StationsModel station : ApplicationClass.stations) {
                if (station.getStationCode() != null && station.getStationCode().equals(code)) {
                    return station;
                }
            }
        }
        return null;
    }

    /** The station's name in the app's language; the code itself when the station is unknown. */
    public static String getStationNameByCode(String code) {
        StationsModel station = station(code);
        if (station == null) {
            return code;
        }
        return kannada() ? station.getKannadaName() : station.getEnglishName();
    }

    public static String getStationName(String code) { return getStationNameByCode(code); }

    /** The station's name in the given language ("en" or "kn"); the code when unknown. */
    public static String getStationNameFromJson(String code, String language) {
        StationsModel station = station(code);
        if (station == null) {
            return code;
        }
        return "kn".equals(language) ? station.getKannadaName() : station.getEnglishName();
    }

    /** The station's fare group; 0 when unknown. */
    public static int getGroupIdByStation(String code) {
        StationsModel station = station(code);
        return station == null ? 0 : station.getGroupID();
    }

    private static PassesModel pass(String productId) {
        if (passList.isEmpty()) {
            loadPasses();
        }
        synchronized (passList) {
            for (PassesModel pass : passList) {
                if (pass.getProductID() != null && pass.getProductID().equals(productId)) {
                    return pass;
                }
            }
        }
        return null;
    }

    /** The pass product's name in the app's language; the id itself when unknown. */
    public static String getProductName(String productId) {
        PassesModel pass = pass(productId);
        if (pass == null) {
            return productId;
        }
        return kannada() ? pass.getKannadaName() : pass.getEnglishName();
    }

    public static String getProductDisplayName(String productId) { return getProductName(productId); }

    /** The pass product's type; "" when unknown. */
    public static String getPassType2(String productId) {
        PassesModel pass = pass(productId);
        return pass == null || pass.getPassType() == null ? "" : pass.getPassType();
    }

    // ---------------------------------------------------------------- rewards and wallet

    /**
     * Shows the scratch card won after a purchase: the reply of the rewards module
     * ({"message":"success","data":{"bannerLink":image,"href":link}}) as a bottom sheet whose tap
     * opens the link in the module.
     */
    public static void showRewardBanner(final FragmentActivity activity, String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject("data") != null ? json.getJSONObject("data") : json;
            final String image = data.optString("bannerLink", "");
            final String link = data.optString("href", "");
            onMainThread(() -> {
                if (!activity.isFinishing()) {
                    new RewardBannerBottomSheet(image, link).show(activity.getSupportFragmentManager(), "reward_banner");
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /** This install's id, made once and kept in the preferences. */
    public static String fetchResponse(Context context) {
        UserPreferences preferences = ApplicationClass.sessionManager;
        String uuid = preferences.prefs.getString("device_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.editor.putString("device_uuid", uuid);
            preferences.editor.commit();
        }
        return uuid;
    }

    /** Opens the stores and rewards module at the link that the tag string names. */
    public static void startRequest(Context context, String link) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("Component", "RENVALIO");
            payload.put("IsEmployee", "");
            payload.put("Language", ApplicationClass.sessionManager.getLocalLanguage());
            payload.put("DeeplinkInfo", link == null ? "" : link);
            RenvalioApplication.Companion.launchRenvalio(context, ApplicationClass.sessionManager.getUserId(),
                    ApplicationClass.sessionManager.getSessionId(), payload.toString());
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /** Saves the pass or ticket whose token (JWT) the server gave into Google Wallet. */
    public static void addToGooglePay(Activity activity, String jwtToken) {
        if (jwtToken != null && !jwtToken.isEmpty()) {
            openUrl(activity, "https://pay.google.com/gp/v/save/" + jwtToken);
        }
    }

    private static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    // ---------------------------------------------------------------- views

    /** A square QR code of the data, or null when it cannot be drawn. */
    public static Bitmap generateQrCode(Context context, String data) throws WriterException {
        try {
            int size = 512;
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            ErrorLogger.logException();
            return null;
        }
    }

    /** Menu columns that fit the screen width, at least three. */
    public static int getColumnCount(Context context) {
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
        return Math.max(3, (int) (widthDp / 110));
    }

    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The screen resizes for the keyboard, so the amount field stays in view. */
    public static void applyWindowSettings(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void launchActivityAsync(final Activity activity, final Class<?> screen) {
        activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, screen)));
    }

    /** Deletes the file from the app's files folder. */
    public static boolean deleteFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        return !file.exists() || file.delete();
    }

    /** The label followed by a red asterisk. */
    public static CharSequence requiredLabel(String label) {
        SpannableString span = new SpannableString(label + " *");
        span.setSpan(new ForegroundColorSpan(Color.RED), label.length() + 1, label.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString boldBlackText(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** Turns the expand arrow up when expanded, down when not. */
    public static void rotateArrow(View icon, boolean expanded) {
        icon.animate().rotation(expanded ? 180f : 0f).setDuration(200).start();
    }

    public static void rotateExpandIcon(View icon, boolean expanded) { rotateArrow(icon, expanded); }
    public static void updateExpandIcon(View icon, boolean expanded) { rotateArrow(icon, expanded); }
    public static void setExpandIcon(View icon, boolean expanded) { rotateArrow(icon, expanded); }

    /** False for a second tap on the same view within a second, so double taps act once. */
    public static boolean shouldHandleClick(int viewId) {
        synchronized (lastClicks) {
            long now = SystemClock.elapsedRealtime();
            Long last = lastClicks.get(viewId);
            if (last != null && now - last < CLICK_INTERVAL_MS) {
                return false;
            }
            lastClicks.put(viewId, now);
            return true;
        }
    }

    public static boolean shouldHandleClickId(int viewId) { return shouldHandleClick(viewId); }
    public static boolean isClickAllowed(int viewId) { return shouldHandleClick(viewId); }
}
