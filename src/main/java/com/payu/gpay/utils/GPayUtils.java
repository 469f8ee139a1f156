/*
 * Static helpers for the payment SDK. They check whether a fixed app package is installed and read
 * service URLs from manifest meta-data into GPayConfig. They show and dismiss one shared progress
 * dialog and open a POST connection carrying the web view's cookies. They parse, edit and rebuild
 * form-encoded query strings, and build a JSON analytics event with device details. The dialog
 * field is the only state shared between calls: showProgressDialog creates it, and
 * dismissProgressDialog or a failed show clears it. Most methods catch their own exceptions and
 * return a fallback value instead of throwing.
 */
package com.payu.gpay.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.payu.gpay.GPay;
import com.payu.socketverification.widgets.PayUProgressDialog;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GPayUtils {

    public static PayUProgressDialog progressDialog;

    /**
     * Returns true only when the package manager finds the fixed package name. Any other exception
     * from getPackageInfo still propagates.
     */
    public static boolean isPaisaInstalled(Activity activity) {
        boolean isPaisaInstalled;

        try {
            activity.getPackageManager().getPackageInfo("com.google.android.apps.nbu.paisa.user", 0);
            isPaisaInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isPaisaInstalled = false;
        }
        return isPaisaInstalled;
    }

    public static void loadMetadataUrls(Activity activity) {
        try {
            ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA);
            // An app with no meta-data gets an empty Bundle, so both defaults apply.
            Bundle bundle = ai.metaData != null ? ai.metaData : new Bundle();
            String webServiceEndpoint = bundle.getString("payu_web_service_url", "https://info.gateway.example");
            webServiceEndpoint += "/merchant/postservice.php?form=2";

            String postServiceEndpoint = bundle.getString("payu_post_url", "https://secure.gateway.example");
            postServiceEndpoint += "/_payment";
            GPayConfig.SINGLETON.setWebServiceUrl(webServiceEndpoint);
            GPayConfig.SINGLETON.setPostUrl(postServiceEndpoint);
        } catch (PackageManager.NameNotFoundException e) {
            PayUSdkUtils.logDebug("Exception metadata " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void showProgressDialog(Activity activity, View dialogView) {
        WeakReference<Activity> contextWeakReference = new WeakReference<>(activity);
        if (contextWeakReference.get() != null && !contextWeakReference.get().isFinishing()
                && !contextWeakReference.get().isDestroyed()) {
            // One static dialog is shared. It is built on the first call and reused until
            // dismiss or a failed show clears it, so later calls do not rebuild it with their own
            // dialogView.
            if (progressDialog == null) {
                progressDialog = new PayUProgressDialog(contextWeakReference.get(), dialogView);
            }
            if (dialogView == null) {
                // Applied on every call with a null view, including calls that reuse the existing
                // dialog.
                progressDialog.setPayUDialogSettings(contextWeakReference.get());
            }
            progressDialog.setCancelable(false);
            // show() can fail once the activity's window is gone. The failure is logged, the
            // field is cleared and the dialog stays hidden.
            try {
                progressDialog.show();
            } catch (IllegalStateException | WindowManager.BadTokenException e) {
                progressDialog = null;
                if (e.getMessage() != null) {
                    PayUSdkUtils.logDebug("Catched Exception " + e.getMessage());
                }
            }
        }
    }

    public static void dismissProgressDialog(Activity activity) {
        WeakReference<Activity> contextWeakReference = new WeakReference<>(activity);
        if (contextWeakReference.get() != null && !contextWeakReference.get().isFinishing()
                && !contextWeakReference.get().isDestroyed()) {
            // The dialog is dismissed only while the activity is alive. The field is cleared in
            // every case, so a later show builds a new dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                    progressDialog = null;
                } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                    if (e.getMessage() != null) {
                        PayUSdkUtils.logDebug("Catched Exception " + e.getMessage());
                    }
                }
            }
        }
        progressDialog = null;
    }

    /**
     * The connection is configured but not yet connected, and callers must write the form body
     * since output is enabled. A null cookie leaves the header out. Any exception is printed and
     * null is returned.
     */
    public static HttpsURLConnection openPaymentConnection(String cookie) {
        try {
            URL paytxnUrl = new URL("https://secure.gateway.example/paytxn");
            HttpsURLConnection connection = (HttpsURLConnection) paytxnUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setDoOutput(true);
            return connection;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getPayuCookies() {
        StringBuilder cookies = new StringBuilder();
        try {
            // The CookieManager returns null when no cookies are stored for that URL, which leaves
            // the result empty.
            String cookieStr = android.webkit.CookieManager.getInstance().getCookie("https://secure.gateway.example");
            if (cookieStr != null) {
                String[] cookiepairs = cookieStr.split(";");
                for (String pair : cookiepairs) {
                    // Limit 2 keeps any '=' inside a value. For example "a=1; b=x=y" becomes
                    // "a=1", " b=x=y", and the loop rebuilds "a=1; b=x=y;".
                    String[] pairValues = pair.split("=", 2);
                    cookies.append(pairValues[0]);
                    if (pairValues.length > 1) {
                        cookies.append("=");
                        cookies.append(pairValues[1]);
                    }
                    cookies.append(";");
                }
            }
            // Drops the trailing ';' the loop adds after the last pair. With no cookies the result
            // is "".
            if (cookies.length() > 0) {
                cookies = new StringBuilder(cookies.substring(0, cookies.length() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookies.toString();
    }

    /**
     * Appends an entry with platform, name and version to the JSON array in the sdk_platform
     * parameter, or creates the array if the parameter is missing or empty. For example "k=v"
     * becomes k=v and sdk_platform=[{...}], in HashMap order. If the existing value does not parse
     * as a JSON array, the query is rebuilt without change. Values are not URL-decoded or encoded
     * here.
     */
    public static String addSdkPlatform(String data) {
        HashMap hashMap = parseQueryString(data);
        String sdkPlatformString = "";
        JSONArray sdkPlatformArray;

        if (hashMap.containsKey("sdk_platform")) {
            sdkPlatformString = (String) hashMap.get("sdk_platform");
        }

        try {
            if (!TextUtils.isEmpty(sdkPlatformString)) {
                sdkPlatformArray = new JSONArray(sdkPlatformString);
            } else {
                sdkPlatformArray = new JSONArray();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", "android");
            jsonObject.put("name", "gpay");
            jsonObject.put("version", "4.0.0");
            sdkPlatformArray.put(jsonObject);
        } catch (JSONException e) {
            return buildQueryString(hashMap);
        }
        hashMap.put("sdk_platform", sdkPlatformArray.toString());
        return buildQueryString(hashMap);
    }

    /**
     * Tokens are split on '&' and then on '='. A key without '=' gets "". A repeated key keeps its
     * last value. Only the first piece after the key is kept, so "a=b=c" stores a→"b". Empty
     * tokens between "&&" are skipped. Null input gives an empty map.
     */
    public static HashMap parseQueryString(String data) {
        String[] params;
        HashMap queryValues = new HashMap();
        if (data != null) {
            StringTokenizer st = new StringTokenizer(data, "&");
            PayUSdkUtils.logDebug("Tokens count " + st.countTokens());
            while (st.hasMoreTokens()) {
                params = st.nextToken().split("=");
                if (params != null && params.length > 0) {
                    String key = params[0];
                    if (key != null)
                        queryValues.put(key, params.length > 1 ? params[1] : "");
                }
            }
        }
        return queryValues;
    }

    /**
     * Output order follows HashMap iteration, not the input order. An empty map makes lastIndexOf
     * return -1, so substring throws StringIndexOutOfBoundsException.
     */
    public static String buildQueryString(HashMap queryParams) {
        StringBuilder builder = new StringBuilder();
        for (String key : (Set<String>) queryParams.keySet()) {
            builder.append(key).append("=").append((String) queryParams.get(key)).append("&");
        }
        return (builder.toString()).substring(0, builder.lastIndexOf("&"));
    }


    /**
     * Null or empty input returns null rather than an empty list. Entries are not trimmed, so "a,
     * b" yields "a" and " b".
     */
    public static ArrayList splitToList(String stringTobeSplit){
        String[] str = null;

        if(stringTobeSplit != null && stringTobeSplit.length() > 0){
            str = stringTobeSplit.split(",");
        }else{
            return null;
        }

        ArrayList<String> al = new ArrayList<String>(Arrays.asList(str));

        for (int i = 0; i < al.size(); ++i) {
            PayUSdkUtils.logDebug("Value " + al.get(i));
        }

        return al;
    }

    /**
     * Builds one analytics event as a JSON string. Any exception returns "{}", including a null
     * value, since URLEncoder.encode throws on null.
     */
    public static String buildEventPayload(Context context, String key, String value, String merchant_key, String txnId, String eventType) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("txnid", txnId);
            payload.put("merchant_key", merchant_key);
            payload.put("event_key", key);
            payload.put("event_value", URLEncoder.encode(value, "UTF-8"));
            payload.put("package_name",
                    context.getPackageName());

            String currentTimeStamp = "";
            try {
                java.util.Date date = new java.util.Date(System.currentTimeMillis());
                SimpleDateFormat format = new
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Uses the device's default time zone in 24-hour form. If formatting fails, "ts"
                // is empty.
                currentTimeStamp = format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            payload.put("ts", currentTimeStamp);

            payload.put("gpay_sdk_version", "4.0.0");

            String appversion = "";
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        0);
                appversion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            payload.put("application_version", appversion);

            payload.put("event_severity", "low");

            payload.put("sdk_name", "gpay");
            payload.put("platform", "android");
            payload.put("event_type", eventType);

            if (!TextUtils.isEmpty(GPay.cb_version_name)) {
                payload.put("cb_version_name", GPay.cb_version_name);
            }

            if (!TextUtils.isEmpty(GPay.upi_sdk_version)) {
                payload.put("upi_sdk_version", "" + GPay.upi_sdk_version);
            }

            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        0);
                appversion = pInfo.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            payload.put("application_version", appversion);

            // Outermost SDK frame on the current stack
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            StackTraceElement socketElement = null;
            for (int i = 0; i < elements.length; i++) {
                StackTraceElement element = elements[i];
                if (element.getClassName().startsWith(("com.payu"))) {
                    // No break here, so the last matching element in the array wins.
                    socketElement = element;
                }
            }
            payload.put("sdkIntegration", socketElement != null ?
                    socketElement.getClassName() : null);

            // Innermost SDK frame on the current stack
            StackTraceElement[] elements1 = Thread.currentThread().getStackTrace();
            StackTraceElement gpayelement = null;
            for (int i = 0; i < elements1.length; i++) {
                StackTraceElement element = elements1[i];
                if (element.getClassName().startsWith(("com.payu"))) {
                    gpayelement = element;
                    break;
                }
            }
            payload.put("originSDK", gpayelement != null ?
                    gpayelement.getClassName() : null);

            String device = "" + Build.MANUFACTURER.toUpperCase() + "(" + Build.MODEL + ")";
            int sdk = android.os.Build.VERSION.SDK_INT;
            String details = "" + device + "_Android(" + sdk + ")";
            String memory = "";
            ActivityManager activityManagerOne =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManagerOne.getMemoryInfo(mi);
            // Bytes are converted to whole MiB with integer division.
            Long totalMemory = mi.totalMem / 1048576L;


            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                    .ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi2 = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi2);
            Long availableMem = mi2.availMem / 1048576L;
            // Integer arithmetic truncates: 1536 MiB free of 4096 gives 153600/4096 = 37, written
            // as "(37% Free)". A zero total throws ArithmeticException, which yields "{}".
            memory = "(" + Long.valueOf((availableMem * 100) / totalMemory) + "% Free)";
            details = "" + details + "_" + "Memory" + memory + "";
            payload.put("device_details", details);

            PayUSdkUtils.logDebug(payload.toString());

            return payload.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            return "{}";
        }
    }
}
