/* Stand-in for the payment gateway SDK's API layer (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

import androidx.fragment.app.FragmentActivity;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

/**
 * Every method body here is empty, so no listener or callback passed in is ever called; only the
 * two public fields carry state, and getPayUPaymentParams returns whatever was assigned to the
 * field.
 */
public abstract class BaseApiLayer {
    public PayUPaymentParams payUPaymentParams;
    public PayUCheckoutProConfig config;

    public PayUPaymentParams getPayUPaymentParams() {
        return payUPaymentParams;
    }

    public void reset() {
    }

    public void fetchConfig() {
    }

    public void fetchPaymentOptions(Object owner, Object callback) {
    }

    public void fetchOfferDetails(Boolean autoApply, String offerRequest, Object callback) {
    }

    public void getBalanceFromSodexo(Object callback) {
    }

    public void deleteSavedOption(PaymentOption paymentOption, OnDeleteSavedOptionListener listener) {
    }

    public void verifyEligibilityAPI(PaymentOption paymentOption, Object listener) {
    }

    public void connectListener(FragmentActivity activity, BaseTransactionListener listener) {
    }

    public void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener) {
    }

    public void updatePaymentState(PaymentModel paymentModel, Object toolbar) {
    }

    public void verifyMPin(String mPin, String category, String bankCode, String mobile, Object callback) {
    }

    public void setMPin(String mPin, String confirmMPin, String mobile, String category, String bankCode, String action, Object callback) {
    }
}
