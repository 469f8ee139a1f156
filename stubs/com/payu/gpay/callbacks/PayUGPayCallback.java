/* Stand-in for the payment gateway SDK's GPay result callback (billing SDK, not served): the members its callers use. */
package com.payu.gpay.callbacks;

public interface PayUGPayCallback {
    void onPaymentSuccess(String payuResponse, Object merchantResponse);

    void onPaymentFailure(String payuResponse, Object merchantResponse);

    void onGpayErrorReceived(int errorCode, String description);
}
