/* Stand-in for the payment gateway SDK's UPI web view callback (billing SDK, not served): the members its callers use. */
package com.payu.upisdk.callbacks;

public interface WebViewListener {
    void onPaymentFinished();
}
