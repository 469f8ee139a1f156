/*
 * Keeps pending crash logs as a single JSON array string in a private SharedPreferences file.
 * drainLogs hands them out once: it reads and parses the stored value, then empties it under a
 * lock on the instance. An empty or missing value gives an empty array.
 */
package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

public final class CrashLogCache {

    private static final String KEY_PAYU_LOGS = "KEY_PAYU_LOGS";
    private static final String PAYU_CRASHLYTICS_APP_PREF = "PAYU_CRASHLYTICS_APP_PREF";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public static final Object lock = new Object();
    public static volatile CrashLogCache instance = null;

    public CrashLogCache(Context context) {
        preferences = context.getSharedPreferences(PAYU_CRASHLYTICS_APP_PREF, Context.MODE_PRIVATE);
        // One editor is created here and reused by every drainLogs call.
        editor = preferences != null ? preferences.edit() : null;
    }

    /**
     * Returns the stored logs and clears them; returns null if the stored logs can't be parsed.
     */
    public final JSONArray drainLogs() {
        synchronized (this) {
            String logs = "";
            JSONArray logArray = new JSONArray();
            try {
                logs = preferences != null ? preferences.getString(KEY_PAYU_LOGS, "") : "";
                logs = logs == null ? "" : logs;
            } catch (Exception e) {
                SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
                if (editor != null) {
                    SharedPreferences.Editor edit = editor.clear();
                    if (edit != null) {
                        edit.apply();
                    }
                }
            }

            // An empty string skips parsing, so the caller gets an empty array rather than null.
            if (logs.length() > 0) {
                try {
                    logArray = new JSONArray(logs);
                } catch (Exception jsonException) {
                    // Returns before the key is emptied, so a value that fails to parse stays
                    // stored for later calls.
                    return null;
                }
            }
            if (editor != null)
                editor.putString(KEY_PAYU_LOGS, "");

            // commit() writes synchronously, so the store is empty on disk before the logs are
            // returned.
            if (editor != null)
                editor.commit();

            return logArray;
        }
    }
}
