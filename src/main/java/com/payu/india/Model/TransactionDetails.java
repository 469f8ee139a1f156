/*
 * Holds a transaction amount, a pre-authorize flag and two charge strings copied from a
 * TransactionBuilder, and turns them into the JSON object that PaymentInfoRequest nests under
 * transactionDetails.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionDetails {

    public final double amount;
    public final boolean preAuthorize;
    public final String additionalCharges;
    public final String percentageAdditionalCharges;

    public TransactionDetails(TransactionBuilder transactionBuilder) {
        this.amount = transactionBuilder.amount;
        this.additionalCharges = transactionBuilder.additionalCharges;
        this.percentageAdditionalCharges = transactionBuilder.percentageAdditionalCharges;
        this.preAuthorize = transactionBuilder.preAuthorize;
    }

    public static final class TransactionBuilder {
        public double amount = 0;
        public boolean preAuthorize;
        public String additionalCharges;
        public String percentageAdditionalCharges;
    }

    /**
     * amount is always put, defaulting to 0 from the builder. A NaN or infinite amount makes put
     * throw, which leaves an empty object.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("amount", this.amount);
            // pre_authorize is sent as the number 1 only when true, and false omits the key
            // instead of sending 0.
            if (this.preAuthorize) {
                jSONObject.put("pre_authorize", 1);
            }

            // Blank strings are skipped, so "  " is omitted, but a non-blank value is sent
            // untrimmed: " 5 " goes out as " 5 ".
            if (this.additionalCharges != null && !this.additionalCharges.trim().isEmpty()) {
                jSONObject.put("additional_charges", this.additionalCharges);
            }

            if (this.percentageAdditionalCharges != null && !this.percentageAdditionalCharges.trim().isEmpty()) {
                jSONObject.put("percentage_additional_charges", this.percentageAdditionalCharges);
            }
        } catch (JSONException e) {
            String simpleName = TransactionDetails.class.getSimpleName();
            androidx.appcompat.view.f.d(e, android.support.v4.media.a.d("JSONException "), simpleName);
        }
        return jSONObject;
    }
}
