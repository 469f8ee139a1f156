/*
 * Assembles a payment-info request from a RequestBuilder and renders it as a JSON string. The
 * builder's public fields are copied once into the request at construction, and toJson then nests
 * each section's own JSON under a fixed key. requestId is written unconditionally, while the four
 * other sections appear only when set.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentInfoRequest {

    public final String requestId;
    public TransactionDetails transactionDetails;
    public MobileIfscRequest customerDetails;
    public PaymentOptionParams filters;
    public FeatureFlags useCase;

    public PaymentInfoRequest(RequestBuilder builder) {
        this.requestId = builder.requestId;
        this.filters = builder.filters;
        this.useCase = builder.useCase;
        this.customerDetails = builder.customerDetails;
        this.transactionDetails = builder.transactionDetails;
    }

    /**
     * Null sections are left out rather than written as JSON null. If a JSONException occurs, the
     * keys put before it are still returned, so the output can be partial.
     */
    public final String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("requestId", this.requestId);
            TransactionDetails transactionDetails = this.transactionDetails;
            if (transactionDetails != null) {
                jSONObject.put("transactionDetails", transactionDetails.toJson());
            }
            MobileIfscRequest mobileIfscRequest = this.customerDetails;
            if (mobileIfscRequest != null) {
                jSONObject.put("customerDetails", mobileIfscRequest.toJson());
            }
            PaymentOptionParams paymentOptionParams = this.filters;
            if (paymentOptionParams != null) {
                jSONObject.put("filters", paymentOptionParams.toJson());
            }
            FeatureFlags featureFlags = this.useCase;
            if (featureFlags != null) {
                jSONObject.put("useCase", featureFlags.toJson());
            }
        } catch (JSONException e) {
            String simpleName = PaymentInfoRequest.class.getSimpleName();
            androidx.appcompat.view.f.d(e, android.support.v4.media.a.d("JSONException "), simpleName);
        }
        return jSONObject.toString();
    }

    public static final class RequestBuilder {
        /**
         * Defaults to the current time in milliseconds as a decimal string, taken when the builder
         * is created rather than when the request is built.
         */
        public String requestId = String.valueOf(System.currentTimeMillis());
        public PaymentOptionParams filters = null;
        public MobileIfscRequest customerDetails = null;
        public FeatureFlags useCase = null;
        public TransactionDetails transactionDetails = null;
    }
}
