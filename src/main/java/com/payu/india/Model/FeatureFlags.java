/*
 * Turns a set of boolean switches into a JSON request object that names which extra details to ask
 * for. Flags are set on the Builder's public fields and copied once into final fields by the
 * constructor. toJson then emits a key set to true for each flag that is on. Flags that are off
 * are left out rather than sent as false, so with every flag off the result is an empty object.
 */
package com.payu.india.Model;

import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureFlags {

    public final boolean additionalCharges;

    public final boolean taxSpecification;

    public final boolean checkDownStatus;

    public final boolean extendedPaymentDetails;

    public final boolean customerEligibility;

    public final boolean extendedPayment;

    public final boolean paymentDetailsWithExtraFields;

    public final boolean sdkDetails;

    /**
     * Copies the builder's values at this moment, so changing the builder afterwards does not
     * affect this instance.
     */
    public FeatureFlags(@NonNull Builder builder) {
        this.additionalCharges = builder.additionalCharges;
        this.taxSpecification = builder.taxSpecification;
        this.checkDownStatus = builder.checkDownStatus;
        this.extendedPaymentDetails = builder.extendedPaymentDetails;
        this.customerEligibility = builder.customerEligibility;
        this.extendedPayment = builder.extendedPayment;
        this.paymentDetailsWithExtraFields = builder.paymentDetailsWithExtraFields;
        this.sdkDetails = builder.sdkDetails;
    }

    /**
     * Example: with only taxSpecification and sdkDetails set, the result is
     * {"getTaxSpecification":true,"getSdkDetails":true}. A JSONException is logged, and whatever
     * keys were already added are returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (additionalCharges) jsonObject.put("getAdditionalCharges", true);
            if (taxSpecification) jsonObject.put("getTaxSpecification", true);
            if (checkDownStatus) jsonObject.put("checkDownStatus", true);
            if (extendedPaymentDetails)  jsonObject.put("getExtendedPaymentDetails", true);
            if (customerEligibility) jsonObject.put("checkCustomerEligibility", true);
            // The key for extendedPayment is getMerchantDetails, which does not follow the field's
            // name.
            if (extendedPayment) jsonObject.put("getMerchantDetails", true);
            if (paymentDetailsWithExtraFields) jsonObject.put("getPaymentDetailsWithExtraFields", true);
            if (sdkDetails) jsonObject.put("getSdkDetails", true);
        } catch (JSONException e) {
            Log.e(FeatureFlags.class.getSimpleName(), "JSONException " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * A mutable holder whose fields all default to false until set, meant to be passed to the
     * FeatureFlags constructor.
     */
    public static final class Builder {

        public boolean additionalCharges;

        public boolean taxSpecification;

        public boolean checkDownStatus;

        public boolean extendedPaymentDetails;

        public boolean customerEligibility;

        public boolean extendedPayment;

        public boolean paymentDetailsWithExtraFields;

        public boolean sdkDetails;
    }
}
