/*
 * Describes a stored payment instrument for a request. Category and payment code are required by
 * the Builder constructor, while vpa, card number, token and token type are optional. toJson
 * copies these into a JSON object.
 */
package com.payu.india.Model;

import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredCardParams {

    public String paymentCode;

    public String category;

    public String vpa;

    public String cardNumber;

    public String cardToken;

    public int cardTokenType;

    public StoredCardParams(@NonNull Builder builder) {
        this.paymentCode = builder.paymentCode;
        this.category = builder.category;
        this.vpa = builder.vpa;
        this.cardNumber = builder.cardNumber;
        this.cardToken = builder.cardToken;
        this.cardTokenType = builder.cardTokenType;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardHash", null);
            jsonObject.put("cardMask", null);
            // Any of these strings that is null is left out of the object, since put with a null
            // value removes the key.
            jsonObject.put("paymentCode", this.paymentCode);
            jsonObject.put("category", this.category);
            jsonObject.put("vpa", this.vpa);
            jsonObject.put("cardNumber", this.cardNumber);
            jsonObject.put("cardToken", this.cardToken);
            // cardTokenType is sent only together with a token, so its int default of 0 is not
            // included when no token is set.
            if (this.cardToken != null)
                jsonObject.put("cardTokenType", this.cardTokenType);
        } catch (JSONException e) {
            Log.e(StoredCardParams.class.getSimpleName(), "JSONException " + e.getMessage());
        }
        return jsonObject;
    }

    public static final class Builder {

        public final String category;

        public final String paymentCode;

        public String vpa;

        public String cardNumber;

        public String cardToken;

        public int cardTokenType;

        /**
         * category and paymentCode are final, so this constructor is the only place they are set.
         */
        public Builder(@NonNull String category, @NonNull String paymentCode) {
            this.category = category;
            this.paymentCode = paymentCode;
        }
    }
}
