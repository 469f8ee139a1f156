/*
 * Builds the JSON body of a convenience-fee request from values gathered in a RequestBuilder. The
 * constructor copies the builder's fields into final fields, and toJson then writes the scalar
 * fields, a commonDynamicAttributes object holding the payment mode and a fixed capture action,
 * and a variableDynamicAttributes array produced by toJsonArray from the VariableAttribute list.
 * Parts that fail to serialize are dropped rather than failing the whole call.
 */
package com.payu.india.Model.fetchConvenienceFee;

import com.zenneto.nammametro.Database.DatabaseHelper;
import com.google.android.material.resources.f;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConvenienceFeeRequest extends f {
    public final String payuId;
    public final String merchantKey;
    public final double amount;
    public final String source;
    public final String timeStamp;
    public final String requestId;
    public final DatabaseHelper paymentOption;
    public final List<VariableAttribute> variableAttributes;

    /**
     * References are copied, not contents, so the variableAttributes list is shared with the
     * builder and later changes to it show up in toJson.
     */
    public ConvenienceFeeRequest(RequestBuilder builder) {
        this.payuId = builder.payuId;
        this.merchantKey = builder.merchantKey;
        this.amount = builder.amount;
        this.source = builder.source;
        this.timeStamp = builder.timeStamp;
        this.requestId = builder.requestId;
        this.paymentOption = builder.paymentOption;
        this.variableAttributes = builder.variableAttributes;
    }
    /**
     * Converts given input {@link List<VariableAttribute>} to {@link JSONArray}
     *
     * @param - Value object list: variableAttributes
     * @return - JSONArray, or null if an entry could not be written
     */
    public static JSONArray toJsonArray(List<VariableAttribute> variableAttributes) {
        // A null list throws NullPointerException at the loop; toJson avoids this by checking for
        // null first. On JSONException the entries built so far are discarded and null is
        // returned.
        JSONArray jsonArray = new JSONArray();
        for (VariableAttribute variableAttribute : variableAttributes) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("combinationKey", variableAttribute.combinationKey);
                jsonObject.put("ibiboCode", variableAttribute.ibiboCode);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                return null;
            }
        }
        return jsonArray;
    }

    public String toJson() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("payuId", payuId);
            jsonRequest.put("merchantKey", merchantKey);
            // put with a double throws JSONException for NaN or infinity; for example an amount of
            // NaN jumps to the outer catch after payuId and merchantKey are set, and only those
            // two keys are returned.
            jsonRequest.put("amount", amount);
            jsonRequest.put("source", source);
            jsonRequest.put("timeStamp", timeStamp);
            jsonRequest.put("requestId", requestId);
            // Built in its own try so that a failure here drops only this object while the request
            // keeps its other fields.
            JSONObject commonDynamicAtt = new JSONObject();
            try {
                commonDynamicAtt.put("mode", (String) paymentOption.mode);
                commonDynamicAtt.put("action", "capture");
            } catch (JSONException e) {
                commonDynamicAtt = null;
            }
            if (commonDynamicAtt != null)
                jsonRequest.put("commonDynamicAttributes", commonDynamicAtt);
            // Both a null list and a failed conversion leave variableDynamicAttributes out of the
            // request.
            JSONArray jsonArray = variableAttributes != null ? toJsonArray(variableAttributes) : null;
            if (jsonArray != null) {
                jsonRequest.put("variableDynamicAttributes", jsonArray);
            }
        } catch (JSONException e) {
            androidx.appcompat.view.f.d(e, android.support.v4.media.a.d("Exception "), "BinBaseDetailsRequest");
        }
        return jsonRequest.toString();
    }

    public static final class RequestBuilder {
        public String payuId;
        public String merchantKey;
        public String source;
        public String timeStamp;
        public String requestId;
        public DatabaseHelper paymentOption;
        public List<VariableAttribute> variableAttributes;
        public double amount;
    }
}
