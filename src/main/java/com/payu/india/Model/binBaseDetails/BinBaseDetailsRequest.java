/*
 * Builds the JSON string for a card BIN details lookup from a BinBaseDetailsRequestBuilder and can
 * embed an offer-validation request. The builder's public fields are copied once into final
 * fields, and toJsonString maps them to JSON keys, some under new names: pricingCFEnabled becomes
 * isPricingCFEnable and siTxn becomes isSITxn.
 */
package com.payu.india.Model.binBaseDetails;

import com.google.android.material.resources.f;
import com.payu.india.Model.validateOffer.ValidateOfferRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class BinBaseDetailsRequest extends f {

    public final String cardNumber;
    public final String merchantKey;
    public final String amount;
    public final String additionalCharges;
    public final String percentageAdditionalCharges;
    public final String txnId;
    public final ValidateOfferRequest validateOfferRequest;
    public final boolean pricingCFEnabled;
    public final String source;
    public final boolean siTxn;

    public BinBaseDetailsRequest(BinBaseDetailsRequestBuilder binBaseDetailsRequestBuilder) {
        cardNumber = binBaseDetailsRequestBuilder.cardNumber;
        amount = binBaseDetailsRequestBuilder.amount;
        additionalCharges = binBaseDetailsRequestBuilder.additionalCharges;
        percentageAdditionalCharges = binBaseDetailsRequestBuilder.percentageAdditionalCharges;
        txnId = binBaseDetailsRequestBuilder.txnId;
        merchantKey = binBaseDetailsRequestBuilder.merchantKey;
        validateOfferRequest = binBaseDetailsRequestBuilder.validateOfferRequest;
        pricingCFEnabled = binBaseDetailsRequestBuilder.pricingCFEnabled;
        source = binBaseDetailsRequestBuilder.source;
        siTxn = binBaseDetailsRequestBuilder.siTxn;
    }

    /**
     * String fields left null are dropped, because JSONObject.put with a null value removes the
     * key, while the two booleans are always written and are false unless the builder set them. If
     * a JSONException occurs, the keys put so far are still returned.
     */
    public final String toJsonString() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("cardNumber", cardNumber);
            jSONObject.put("amount", amount);
            jSONObject.put("additionalCharges", additionalCharges);
            jSONObject.put("percentageAdditionalCharges", percentageAdditionalCharges);
            jSONObject.put("txnId", txnId);
            jSONObject.put("merchantKey", merchantKey);


            // The offer request is nested as its own JSON object under validateOfferRequest only
            // when one was set.
            if (validateOfferRequest != null) {
                jSONObject.put("validateOfferRequest", validateOfferRequest.toJson());
            }

            jSONObject.put("isPricingCFEnable", pricingCFEnabled);
            // source is upper-cased, so "sdk" is sent as "SDK"; an unset source is left out like
            // the other strings.
            jSONObject.put("source", source == null ? null : source.toUpperCase());
            jSONObject.put("isSITxn", siTxn);
        } catch (JSONException e) {
            androidx.appcompat.view.f.d(e, android.support.v4.media.a.d("Exception "), "BinBaseDetailsRequest");
        }
        return jSONObject.toString();
    }


    public static final class BinBaseDetailsRequestBuilder {
        /**
         * cardNumber is the only value the builder takes up front, through its constructor; every
         * other field is optional and assigned directly.
         */
        public final String cardNumber;

        public String amount;
        public String merchantKey;
        public String additionalCharges;
        public String percentageAdditionalCharges;
        public String txnId;
        public ValidateOfferRequest validateOfferRequest;
        public boolean pricingCFEnabled;
        public String source;
        public boolean siTxn;

        public BinBaseDetailsRequestBuilder(String cardNumber) {
            this.cardNumber = cardNumber;
        }
    }
}
