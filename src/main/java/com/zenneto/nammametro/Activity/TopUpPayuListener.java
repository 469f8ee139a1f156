/*
 * Receives PayU checkout callbacks for a top-up payment. generateHash fetches the hash on a new
 * thread using the screen's hashServerCard, hashServerTxn and payUMID values, hands it to PayU on
 * the UI thread, and waits for the thread to end. Each payment outcome posts a message and a
 * success flag through TopUpScreen.postDelayedTask, with true only on success.
 */
package com.zenneto.nammametro.Activity;

import android.text.TextUtils;
import android.webkit.WebView;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

/**
 * Listener object supplied to PayU checkout for top-up payments.
 * <p>
 * Generates the payment hash on a background thread, then reports success,
 * failure, or cancellation back to the {@link TopUpScreen}.
 */
public final class TopUpPayuListener implements PayUCheckoutProListener {
    public final TopUpScreen activity;

    public TopUpPayuListener(TopUpScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void setWebViewProperties(WebView webView, Object obj) {
    }

    @Override
    public final void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
        // Despite its name, this holds the value under hashName and becomes the key of the result
        // map.
        String hashValue = valueMap.get("hashName");
        String hashData = valueMap.get("hashString");
        // A missing name or data returns at once, and the callback is never called for that
        // request.
        if (TextUtils.isEmpty(hashValue) || TextUtils.isEmpty(hashData)) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    String hashed = AppUtils.fetchHashedValue(
                            hashValue,
                            activity.hashServerCard,
                            activity.hashServerTxn,
                            hashData,
                            "1",
                            activity.payUMID);
                    // Null and empty results are both skipped, so PayU gets neither a hash nor an
                    // error for them.
                    if (hashed != null && !hashed.isEmpty()) {
                        HashMap<String, String> generatedHash = new HashMap<>();
                        generatedHash.put(hashValue, hashed);
                        // The callback is invoked on the UI thread; when generateHash itself runs
                        // there, this waits until the join below has returned.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                hashGenerationListener.onHashGenerated(generatedHash);
                            }
                        });
                    }
                } catch (Exception e) {
                    ErrorLogger.logException();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            AppUtils.showMessage(activity, ApplicationClass.instance.getString(R.string.something_went_wrg_msg));
                        }
                    });
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (Exception e) {
            AppUtils.showMessage(activity, ApplicationClass.instance.getString(R.string.something_went_wrg_msg));
        }
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        String error = errorResponse.getErrorMessage();
        // Errors are reported as a payment failure with the success flag false.
        TopUpScreen.postDelayedTask(activity, androidx.core.app.UiTexts.paymentFailed, false);
        Boolean flag = AppConfig.enabledFlag;
    }

    @Override 
    public final void onPaymentCancel(boolean z) {
        TopUpScreen.postDelayedTask(activity, androidx.core.app.UiTexts.paymentCancelled, false);
        Boolean flag = AppConfig.enabledFlag;
    }

    @Override 
    public final void onPaymentFailure(Object obj) {
        // The outcome object must be a HashMap; any other type throws ClassCastException here.
        HashMap<String, Object> hashMap = (HashMap)obj;
        String payuResponse = String.valueOf(hashMap.get("payuResponse"));
        String merchantResponse = String.valueOf(hashMap.get("merchantResponse"));
        TopUpScreen.postDelayedTask(activity, androidx.core.app.UiTexts.paymentFailed, false);
    }

    @Override
    public final void onPaymentSuccess(Object obj) {
        HashMap<String, Object> hashMap = (HashMap)obj;
        String payuResponse = String.valueOf(hashMap.get("payuResponse"));
        String merchantResponse = String.valueOf(hashMap.get("merchantResponse"));
        // Only this callback passes true.
        TopUpScreen.postDelayedTask(activity, androidx.core.app.UiTexts.paymentSuccess, true);
    }
}
