/*
 * Builds a user JSON object from a token given to the Builder constructor and from an optional
 * email, phone and logged-in phone number.
 */
package com.payu.india.Model;

import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo {

    public String userToken;

    public String email;

    public String phone;

    public String loggedInPhoneNumber;

    public UserInfo(@NonNull Builder builder) {
        this.email = builder.email;
        this.phone = builder.phone;
        this.userToken = builder.userToken;
        this.loggedInPhoneNumber = builder.loggedInPhoneNumber;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", email);
            // The phone field is sent under the key phoneNo, and a null email or phone is left out
            // because put with null removes the key.
            jsonObject.put("phoneNo", phone);
            if (userToken != null) jsonObject.put("userToken", userToken);
            // A blank number, such as spaces only, is left out, but a non-blank number is sent as
            // given, without trimming.
            if (loggedInPhoneNumber != null && !loggedInPhoneNumber.trim().isEmpty())
                jsonObject.put("loggedInPhoneNumber", loggedInPhoneNumber);
        } catch (JSONException e) {
            Log.e(UserInfo.class.getSimpleName(), "IOException " + e.getMessage());
        }
        return jsonObject;
    }

    public static final class Builder {

        public final String userToken;

        public String email;

        public String phone;

        public String loggedInPhoneNumber;

        /**
         * userToken is final, so this constructor is the only place it is set; the other fields
         * are assigned directly on the builder.
         */
        public Builder(@NonNull String userToken) {
            this.userToken = userToken;
        }
    }
}
