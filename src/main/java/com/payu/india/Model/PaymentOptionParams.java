/*
 * Builds a JSON object of the form {"paymentOptions":{group: ...}} from three strings set on a
 * Builder.
 */
package com.payu.india.Model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentOptionParams {

    public final String group;

    public final String key;

    public final String value;

    public PaymentOptionParams(@NonNull Builder builder) {
        this.group = builder.group;
        this.key = builder.key;
        this.value = builder.value;
    }

    /**
     * With a value, the group maps to an object {key: value}; without one, the group maps straight
     * to the key string. Group G, key K and value V give {"paymentOptions":{"G":{"K":"V"}}}, while
     * a null value gives {"paymentOptions":{"G":"K"}}. A JSONException, such as one raised for a
     * null name, is ignored, and the object is returned as built so far, empty if paymentOptions
     * was not yet put.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        JSONObject paymentOptionsJSONObject = new JSONObject();

        try {
            if (value != null) {
                JSONObject innerObject = new JSONObject();
                innerObject.put(key, value);
                paymentOptionsJSONObject.put(group, innerObject);
            } else {
                paymentOptionsJSONObject.put(group, key);
            }

            jsonObject.put("paymentOptions", paymentOptionsJSONObject);
        } catch (JSONException ignored) {
        }

        return jsonObject;
    }

    public static final class Builder {

        public String group = null;

        public String key = null;

        public String value = null;

    }

}
