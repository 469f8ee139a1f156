/*
 * Static helpers shared across the SDK. buildAnalyticsJson builds an event JSON with
 * currentTimestamp and getAppVersion. There is a fixed list of UPI handles and a payment-app list
 * merged with defaults. getAnalytics creates an analytics instance once and holds it in a static
 * field. logDebug logs only when verbose logging is on for the tag. The byte and string
 * concatenation helpers do nothing else. Failures inside the JSON, timestamp and version helpers
 * are logged and replaced with fallback values.
 */
package com.payu.gpay.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsConfig;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.util.a;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class PayUSdkUtils {

    public static PayUAnalytics analytics;

    /**
     * page_type and bank are always blank. A null message makes URLEncoder throw, and the method
     * then returns "{}". A null txnid or merchantKey leaves that key out, because JSONObject.put
     * removes a key for a null value.
     */
    public static String buildAnalyticsJson(Context context, String event, String message,
                                               String merchantKey, String txnid) {
        try {
            JSONObject analytics = new JSONObject();
            analytics.put("txnid", txnid);
            analytics.put("merchant_key", merchantKey);
            analytics.put("page_type", "");
            analytics.put("event_key", event);
            analytics.put("event_value",
                    URLEncoder.encode(message, "UTF-8"));
            analytics.put("bank", "");
            analytics.put("package_name",
                    context.getPackageName());

            String ts = currentTimestamp();
            analytics.put("ts", "" + ts);

            String version = getAppVersion(context);
            analytics.put("version_code", version);

            return analytics.toString();

        }catch (Exception exception){
            a.e("Version name " + exception.getMessage());
            return "{}";
        }
    }

    /**
     * Formatted in the device's default time zone and locale, for example "yyyy-MM-dd HH:mm:ss" in
     * 24-hour form. Returns "" if formatting throws.
     */
    public static String currentTimestamp(){
        String currentTimeStamp = "";
        try {
            java.util.Date date = new java.util.Date(System.currentTimeMillis());
            SimpleDateFormat format = new
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            currentTimeStamp = format.format(date);
        } catch (Exception e) {
            a.e("Version name " + e.getMessage());
        }
        return currentTimeStamp;
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getAppVersion(Context context){
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            version = pInfo.versionName;
            a.e("Version name " + version);
        } catch (PackageManager.NameNotFoundException e) {
            a.e("Version name " + e.getMessage());
        }
        return version;
    }


    /**
     * Each call returns a new mutable copy of the fixed list, so callers may change it without
     * affecting later calls. The entries are kept exactly as written.
     */
    public static ArrayList getUpiHandles() {

        List<String> upilist = CollectionsKt.listOf(new String[]{"@upi", "@ybl", "@ibl", "@axl",
                "@okhdfcbank",
                "@okicici",
                "@apl",
                "@okaxis",
                "@boi",
                " @cnrb",
                " @axisbank",
                "@postbank",
                "@ikwik",
                "@sliceaxis",
                "@dbs",
                "@indus",
                "@icici",
                "@dlb",
                "@pz",
                "@yesg",
                "@yapl",
                "@oksbi",
                "@equitas",
                "@niyoicici",
                "@naviaxis",
                "@waicici",
                "@centralbank",
                "@pingpay",
                "@iob",
                "@yespay",
                "@kotak",
                "@kotak811",
                "@shriramhdfcbank",
                "@axisb",
                "@abcdicici",
                "@sbipa",
                "@payu",
                "@timecosmos",
                "@sib",
                "@ptaxis",
                "@ptyes",
                "@ptsbi",
                "@freoicici",
                "@pthdfc",
                "@mboi",
                "@superyes",
                "@seyes",
                "@fkaxis",
                "@yesfam",
                "@jkb",
                "@hsbc",
                "@slicepay",
                "@yespop",
                "@oneyes",
                "@bpunity",
                "@kphdfc",
                "@gwaxis",
                "@mvhdfc",
                "@paulpay",
                "@yestp",
                "@sib"
        });

        return new ArrayList(upilist);
    }

    // Splits the '|'-separated list, trims each entry, appends the default apps and removes duplicates
    public static ArrayList getPaymentApps(String paymentApps) {
        List<String> apps = new ArrayList<>();
        // A null argument throws NullPointerException here.
        if (paymentApps.length() != 0) {
            Iterable splitApps = StringsKt.split(paymentApps, new char[]{'|'}, false, 0);
            ArrayList<String> trimmedApps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(splitApps, 10));
            for (String app : (Iterable<String>) splitApps) {
                trimmedApps.add(StringsKt.trim((CharSequence) app).toString());
            }
            apps = new ArrayList<>(trimmedApps);
        }
        // ROOT locale keeps lowercasing independent of the device language.
        Locale locale = Locale.ROOT;
        apps.add("GPay".toLowerCase(locale));
        apps.add("Paytm".toLowerCase(locale));
        apps.add("PhonePe".toLowerCase(locale));
        apps.add("Amazon".toLowerCase(locale));
        apps.add("CRED".toLowerCase(locale));
        Collection<String> paymentAppsTemp = apps;
        // distinct keeps the first occurrence of each name. The order is then reversed, so "a | x"
        // gives a and x, then the five defaults, and the reversal puts the last default first and
        // "a" last.
        Collection packageNames = CollectionsKt.distinct(paymentAppsTemp);
        if (packageNames.size() <= 1) {
            paymentAppsTemp = CollectionsKt.toList(packageNames);
        } else {
            paymentAppsTemp = CollectionsKt.toMutableList(packageNames);
            Collections.reverse((List) paymentAppsTemp);
        }
        return new ArrayList(paymentAppsTemp);
    }

    /**
     * getCanonicalName returns null for anonymous and local classes, so "null" is appended before
     * the delimiter.
     */
    public static void appendClassName(Class<?> aClass, StringBuilder builder, String delimiter) {
        builder.append(aClass.getCanonicalName()).append(delimiter);
    }

    /**
     * The first call's context builds the instance, and later calls return it whatever context
     * they pass. The initiator identifier is "com.payu.upisdk" joined directly to the enum
     * constant name, giving "com.payu.upisdkPAYU_ANALYTICS".
     */
    public static PayUAnalytics getAnalytics(Context context) {
        if (analytics == null) {
            String initiateIdentifier = AnalyticsType.PAYU_ANALYTICS.name();
            AnalyticsConfig config = new AnalyticsConfig();
            config.setInitiatorIdentifier("com.payu.upisdk" + initiateIdentifier);
            AnalyticsFactory factory = new AnalyticsFactory(context, config);
            analytics =  (PayUAnalytics) factory.getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
        }
        return analytics;
    }

    public static synchronized void logDebug(String s) {
        // isLoggable with VERBOSE is false unless the log level for the "PAYU" tag has been
        // lowered to VERBOSE, so calls are silent by default.
        if (Log.isLoggable("PAYU", Log.VERBOSE)) {
            Log.v("PAYU", s);
        }
    }

    /**
     * Zero arrays give a new empty array. A single array is returned as the same object, not a
     * copy. More than one are copied in order, so {1,2} and {3} give {1,2,3}. A null element
     * throws NullPointerException.
     */
    public static byte[] concatBytes(byte[][] arrays){
        int outputLen = 0;
        for(int i = 0; i< arrays.length;i++){
            outputLen += arrays[i].length;
        }

        byte[] output;

        if(arrays.length==0){
            output = new byte[0];
        }else if(arrays.length == 1){
            output = arrays[0];
        }else{
            ByteBuffer buffer = ByteBuffer.allocate(outputLen);
            for (byte[] array : arrays) {
                buffer.put(array);
            }
            output = buffer.array();
        }
        return output;
    }

    /**
     * A null obj throws NullPointerException from the StringBuilder constructor. A null msg is
     * appended as "null".
     */
    public static String concatStrings(String obj,String msg){
        StringBuilder stringBuilder = new StringBuilder(obj);
        stringBuilder.append(msg);
        return stringBuilder.toString();
    }
}
