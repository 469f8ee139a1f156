/*
 * Copies a payment id and an advertising id from a Builder, then renders them as a JSON request
 * string with a fixed channel of SDK and a nested deviceInfo object.
 */
package com.payu.india.Model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdRequest extends com.google.android.material.resources.f {
    public String mihpayid;
    public String gaId;

    public DeviceIdRequest(Builder builder) {
        mihpayid = builder.mihpayid;
        gaId = builder.gaId;
    }

    public final String toJson() {
        JSONObject result = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        // A JSONException is only logged, so the returned string holds whatever keys were put
        // before it; a null id leaves its key out, because put with a null value removes the
        // mapping.
        try {
            result.put("mihpayid", mihpayid);
            result.put("channel", "SDK");
            deviceInfo.put("gaId", gaId);
            result.put("deviceInfo", deviceInfo);
        } catch (JSONException e) {
            Log.v("DeviceIdRequest", e.getMessage());
        }

        return result.toString();
    }

    public static final class Builder {
        public String mihpayid;
        public String gaId;

    }
}
