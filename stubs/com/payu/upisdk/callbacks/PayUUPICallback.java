/* Stand-in for the payment gateway SDK's UPI result callback (billing SDK, not served): the members its callers use. */
package com.payu.upisdk.callbacks;

public interface PayUUPICallback {
    void onPaymentSuccess(String payuResponse, String merchantResponse);

    void onPaymentFailure(String payuResponse, String merchantResponse);

    void onUpiErrorReceived(int errorCode, String description);
}
