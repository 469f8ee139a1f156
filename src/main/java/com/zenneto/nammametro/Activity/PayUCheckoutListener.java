/*
 * Receives PayU Checkout Pro callbacks for QrPassPurchaseActivity. Hash requests are handed to a
 * HashGenerationTask on a new thread kept in the activity's hashThread, and this callback blocks
 * until that thread ends. Success, failure, cancel and error all lead to the same argument-free
 * activity.handlePaymentResult call, so that method has to determine the outcome itself. WebView
 * properties are left unchanged.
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

public final class PayUCheckoutListener implements PayUCheckoutProListener {

    public final QrPassPurchaseActivity activity;

    public PayUCheckoutListener(QrPassPurchaseActivity qrPassPurchaseActivity) {
        this.activity = qrPassPurchaseActivity;
    }

    @Override
    public void generateHash(HashMap<String, String> map, PayUHashGenerationListener payUHashGenerationListener) {
        // The SDK passes the name of the required hash and the string to hash in this map.
        String hashName = map.get("hashName");
        String hashString = map.get("hashString");

        // If either value is null or empty, no task is started and the hash listener is never
        // called back.
        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashString)) {

            // the hash is generated on a worker thread and awaited here
            activity.hashThread
                    = new Thread(new HashGenerationTask(this, hashName, hashString, payUHashGenerationListener));
            activity.hashThread.start();
            try {
                // join blocks the calling thread until the task ends, so generation finishes
                // before generateHash returns.
                activity.hashThread.join();
            } catch (InterruptedException e) {
                // If the wait is interrupted, a generic failure message is shown; the task thread
                // is not stopped.
                AppUtils.showFailure(activity, ApplicationClass.appContext.getString(R.string.something_went_wrg_msg));
            }
        }
    }

    @Override
    public void setWebViewProperties(WebView webView, Object o) {
    }

    @Override
    public void onPaymentSuccess(Object response) {
        activity.handlePaymentResult();
    }

    @Override
    public void onPaymentFailure(Object response) {
        activity.handlePaymentResult();
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        activity.handlePaymentResult();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // The error message and code are logged before the same result handling as the other
        // outcomes.
        Log.d("test14", "onError: "+errorResponse.getErrorMessage());
        Log.d("test14", "ErrorCode: "+errorResponse.getErrorCode());
        activity.handlePaymentResult();
    }
}
