/* Stand-in for the payment gateway SDK's checkout listener (billing SDK, not served): the merchant's side of a checkout. */
package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

public interface PayUCheckoutProListener {
    /** The result map holds "payuResponse" and "merchantResponse". */
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void setWebViewProperties(WebView webView, Object bank);

    /** The map holds "hashName", "hashString" and, for payment hashes, "postSalt". */
    void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener);
}
