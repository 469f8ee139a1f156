/* Stand-in for the payment gateway SDK's OTP assist callback (billing SDK, not served): the members its callers use. */
package com.payu.otpassist.listeners;

public interface PayUOtpAssistCallback {
    void onPaymentSuccess(String merchantResponse, String payUResponse);

    void onPaymentFailure(String merchantResponse, String payUResponse);

    void onError(String errorCode, String errorMessage);
}
