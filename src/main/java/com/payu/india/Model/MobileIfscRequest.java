/*
 * Builds a JSON request body from a mobile number and an optional list of IFSC codes, both taken
 * from a Builder.
 */
package com.payu.india.Model;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MobileIfscRequest {

    public final String mobile;

    public final ArrayList<String> ifscCodes;

    public MobileIfscRequest(@NonNull Builder builder) {
        this.mobile = builder.mobile;
        this.ifscCodes = builder.ifscCodes;
    }

    /**
     * A null mobile leaves the mobile key out, since put with a null value removes the key.
     * ifscCodes is added only when the list has entries, as an array in list order: codes A and B
     * give "ifscCodes":["A","B"]. On a JSONException the error is logged and the object built so
     * far is returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            if (ifscCodes != null && !ifscCodes.isEmpty()) {
                final JSONArray ifscCodesJSONArray = new JSONArray();
                for (final String ifscCode : ifscCodes) {
                    ifscCodesJSONArray.put(ifscCode);
                }
                jsonObject.put("ifscCodes", ifscCodesJSONArray);
            }
        } catch (JSONException e) {
            Log.e(MobileIfscRequest.class.getSimpleName(), "JSONException " + e.getMessage());
        }
        return jsonObject;
    }

    public static final class Builder {

        public String mobile;

        public ArrayList<String> ifscCodes;
    }
}
