/*
 * Wraps two private SharedPreferences files: BMRCL holds account values and BMRCL_PASS_USER the
 * pass holder's. Most string values are stored encrypted through ApplicationClass.cipher and read
 * back through decodeValue. Pass data is one encrypted JSON object merged key by key. The
 * single-value setters commit synchronously through one shared Editor, while saveUserPassData
 * applies asynchronously. The short methods at the end are other names for the same keys, so for
 * example setSplToken and saveToken both overwrite session_id.
 */
package com.zenneto.nammametro.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONObject;

public final class UserPreferences {
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    /**
     * One Editor reused by every setter here and by callers such as NotificationRouter, so edits
     * from different places share its pending batch until the next commit or apply.
     */
    public SharedPreferences.Editor editor;
    // The pass holder's details (pas_* keys), kept apart from the account.
    public SharedPreferences SearchSessionStore;
    public SharedPreferences.Editor SearchSessionEditor;

    public UserPreferences(Context context) {
        new Gson();
        this.prefs = context.getSharedPreferences("BMRCL", Context.MODE_PRIVATE);
        // preferences is the same object as prefs, not a second file.
        this.preferences = this.prefs;
        this.editor = this.prefs.edit();
        this.SearchSessionStore = context.getSharedPreferences("BMRCL_PASS_USER", Context.MODE_PRIVATE);
        this.SearchSessionEditor = this.SearchSessionStore.edit();
    }

    /**
     * Returns null for null input. Otherwise it decrypts, trims whitespace and drops the first
     * three characters without checking them, so a decrypted text shorter than three characters
     * throws StringIndexOutOfBoundsException.
     */
    public static String decodeValue(String encodedValue) {
        String decodedString = null;
        if (encodedValue != null) {
            decodedString = ApplicationClass.cipher.decryptHex(encodedValue).trim().substring(3); // strip the 3-character prefix
        }
        return decodedString;
    }

    public String getLastRechargeOn() {
        return this.prefs.getString("last_recharge_on", "01012020100000");
    }

    public String getLocalLanguage() {
        return this.prefs.getString("local_language", "en");
    }

    public String getRouteLastModifiedOn() {
        SharedPreferences sharedPreferences = this.prefs;
        // When nothing is stored, the default is an encrypted NA, so it goes through the same
        // decode path as a stored value.
        return decodeValue(sharedPreferences.getString("route_last_modified_on", ApplicationClass.cipher.encrypt("NA")));
    }

    public String getSessionId() {
        return decodeValue(this.prefs.getString("session_id", null));
    }
    public String getUserEmail() {
        return decodeValue(this.prefs.getString("user_email", null));
    }
    public String getUserName() {
        return decodeValue(this.prefs.getString("user_name", null));
    }
    /**
     * Returns the sub-object stored under key, or null when nothing is saved, the key is absent,
     * or decryption, parsing or a non-object value throws. The AUM prefix is stripped only when
     * present, unlike in decodeValue.
     */
    public JSONObject getUserPassData(String key) {
        try {
            String jsonData = this.prefs.getString("user_pass_data", null);
            if (jsonData != null) {
                jsonData = ApplicationClass.cipher.decryptHex(jsonData);
                if (jsonData.startsWith("AUM")) {
                    jsonData = jsonData.substring(3);
                }
                Log.d("UserPassData", "Retrieved JSON data");
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject.has(key)) {
                    return jsonObject.getJSONObject(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserPhoneNo() {
        return decodeValue(this.prefs.getString("user_phone_no", null));
    }
    public String getCToken() {
        return decodeValue(this.prefs.getString("c_token", null));
    }
    public boolean isRegistered() {
        return this.prefs.getBoolean("registered", false);
    }
    /**
     * Merges rather than replaces: for a key already present, each field of the new data
     * overwrites the same field and other fields stay. Example: stored {"p1":{"a":1,"b":2}} and
     * new {"b":3,"c":4} for p1 give {"p1":{"a":1,"b":3,"c":4}}. Any exception leaves the stored
     * value untouched.
     */
    public void saveUserPassData(JSONObject newUserPassData, String key) {
        try {
            String jsonData = this.prefs.getString("user_pass_data", null);
            JSONObject jsonObject;
            if (jsonData != null) {
                jsonData = ApplicationClass.cipher.decryptHex(jsonData);
                if (jsonData.startsWith("AUM")) {
                    jsonData = jsonData.substring(3);
                }
                jsonObject = new JSONObject(jsonData);
            } else {
                jsonObject = new JSONObject();
            }
            if (jsonObject.has(key)) {
                JSONObject existingData = jsonObject.getJSONObject(key);
                Iterator<String> keys = newUserPassData.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    existingData.put(k, newUserPassData.get(k));
                }
                jsonObject.put(key, existingData);
            } else {
                jsonObject.put(key, newUserPassData);
            }
            String updatedJsonData = jsonObject.toString();
            Log.d("UserPassData", "Storing JSON data");
            // The whole object is re-encrypted and written with apply, which returns before the
            // write reaches disk.
            updatedJsonData = ApplicationClass.cipher.encrypt(updatedJsonData);
            this.editor.putString("user_pass_data", updatedJsonData);
            this.editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each setter below encrypts the value and commits at once, blocking until it is written.
     */
    public void setRouteLastModifiedOn(String str) {
        this.editor.putString("route_last_modified_on", ApplicationClass.cipher.encrypt(str));
        this.editor.commit();
    }
    public void setSessionId(String str) {
        this.editor.putString("session_id", ApplicationClass.cipher.encrypt(str));
        this.editor.commit();
    }
    public void setUserEmail(String str) {
        this.editor.putString("user_email", ApplicationClass.cipher.encrypt(str));
        this.editor.commit();
    }

    public void setUserName(String str) {
        this.editor.putString("user_name", ApplicationClass.cipher.encrypt(str));
        this.editor.commit();
    }

    public void setCToken(String str) {
        this.editor.putString("c_token", ApplicationClass.cipher.encrypt(str));
        this.editor.commit();
    }

    // The names other classes call these values by.
    public String getLanguage() { return getLocalLanguage(); }
    public String getEmail() { return getUserEmail(); }
    public String getName() { return getUserName(); }
    public String getMobileNumber() { return getUserPhoneNo(); }
    public String getPhoneNumber() { return getUserPhoneNo(); }
    public String getUserMobile() { return getUserPhoneNo(); }
    /** The account is known by its mobile number. */
    public String getUserId() { return getUserPhoneNo(); }
    /** The sign-in token identifies the customer to the payment records. */
    public String getCustomerReference() { return getCToken(); }
    /**
     * getSplToken and the four setters below all use session_id, the same value as getSessionId.
     */
    public String getSplToken() { return getSessionId(); }
    public void saveSplToken(String token) { setSessionId(token); }
    public void setSplToken(String token) { setSessionId(token); }
    public void setSpecialToken(String token) { setSessionId(token); }
    public void saveToken(String token) { setSessionId(token); }
    public boolean isLoggedIn() { return isRegistered(); }
    /** The wallet top-up writes last_recharge_on too. */
    public String getWalletDate() { return getLastRechargeOn(); }
    /**
     * The station data version is the route_last_modified_on value.
     */
    public String getStationDataVersion() { return getRouteLastModifiedOn(); }
    public void setStationDataVersion(String version) { setRouteLastModifiedOn(version); }
    public void setListModifiedOn(String modifiedOn) { setRouteLastModifiedOn(modifiedOn); }
    /**
     * Ticket data is merged into the same user_pass_data object as pass data.
     */
    public void saveTicketData(JSONObject data, String key) { saveUserPassData(data, key); }
}
