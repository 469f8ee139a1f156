/*
 * Receives PayU checkout callbacks for a QR ticket payment. generateHash checks the request, then
 * runs the hash fetch on a new thread and waits for it; every payment outcome and error calls the
 * activity's showProgress.
 */
package com.zenneto.nammametro.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

/**
 * Listener object supplied to PayU checkout for QR ticket payments.
 * <p>
 * It generates the payment hash on a background thread and reports payment
 * completion, failure, cancellation and errors back to the activity.
 */
public final class QrTicketPayuListener implements PayUCheckoutProListener {
    public final QrTicketPurchaseActivity activity;

    public QrTicketPayuListener(QrTicketPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setWebViewProperties(WebView webView, Object obj) {
    }

    @Override
    public final void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
        // The requested hash name and the data to hash are read from these two keys.
        String hashValue = valueMap.get("hashName");
        String hashData = valueMap.get("hashString");
        // If either is missing or empty, the method returns without answering the callback.
        if (TextUtils.isEmpty(hashValue) || TextUtils.isEmpty(hashData)) {
            return;
        }
        Thread thread = new Thread(new HashGenerationRunnable(this, hashValue, hashData, hashGenerationListener, 0));
        thread.start();
        try {
            // join blocks the calling thread until the fetch ends; if that is the UI thread, the
            // result posted with runOnUiThread only runs after this method returns.
            thread.join();
        } catch (InterruptedException e) {
            // An interrupt stops the wait but not the worker thread, which may still post a
            // result.
            AppUtils.showMessage(activity, ApplicationClass.instance.getString(R.string.something_went_wrg_msg));
        }
    }

    @Override
    public final void onError(ErrorResponse str) {
        String error = str.getErrorMessage();
        // Only logged; the message and code do not reach the activity.
        Log.d("test14", "onError: " + error);
        Log.d("test14", "getErrorCode: " + str.getErrorCode());

        this.activity.showProgress();
    }

    @Override
    public final void onPaymentCancel(boolean z) {
        this.activity.showProgress();
    }

    @Override
    public final void onPaymentFailure(Object obj) {
        this.activity.showProgress();
    }

    @Override
    public final void onPaymentSuccess(Object obj) {
        this.activity.showProgress();
    }
}
