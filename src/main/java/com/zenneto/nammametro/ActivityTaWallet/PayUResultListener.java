/*
 * Receives the PayU checkout callbacks for a WalletTopUP screen. A hash request is fetched on a
 * separate thread and handed back to PayU on the UI thread. Every outcome callback (success,
 * failure, cancel or error) becomes a delayed result update through WalletTopUP.postDelayedUpdate,
 * with true passed only for success.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

public final class PayUResultListener implements PayUCheckoutProListener{

    public final WalletTopUP activity;

    public PayUResultListener(WalletTopUP activity) {
        this.activity = activity;
    }

    @Override
    public final void generateHash(HashMap<String, String> map, PayUHashGenerationListener listener) {
        final String hashName = map.get("hashName");
        final String hashString = map.get("hashString");

        // Both keys must be non-empty; otherwise nothing is fetched and this request never gets a
        // reply.
        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashString)) {
            activity.paymentThread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // pendingTxnId and errorMessage hold the hash_server and hash_server2
                        // values that TopUpStatusTask stores from the top-up response, and
                        // startPayment runs only after they are set.
                        String hash = AppUtils.fetchHashedValue(hashName,
                                activity.pendingTxnId, activity.errorMessage, hashString,
                                "2",
                                "Need to add on walllet enables"
                        );
                        // A null or empty hash, or an exception, means onHashGenerated is never
                        // called for this request.
                        if (hash != null && !hash.isEmpty()) {
                            final HashMap<String, String> resultMap = new HashMap<>();
                            // The reply is keyed by the hashName PayU asked for, with the fetched
                            // hash as its value.
                            resultMap.put(hashName, hash);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    listener.onHashGenerated(resultMap);
                                }
                            });
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError();
                    }
                }
            });
            activity.paymentThread.start();
            try {
                // join keeps generateHash from returning until the fetch thread has finished; the
                // reply itself is delivered through runOnUiThread.
                activity.paymentThread.join();
            } catch (InterruptedException e) {
                ErrorLogger.logError();
            }
        }
    }

    @Override
    public final void setWebViewProperties(WebView webView, Object o) { }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        String errorMessage = errorResponse.getErrorMessage();
        WalletTopUP.postDelayedUpdate(activity, UiTexts.paymentFailed, false);
        // Only the code and message are logged; the user sees the same failure text as for
        // onPaymentFailure.
        Log.d("paymentResponse :", "getErrorCode() " + errorResponse.getErrorCode() + ", errorMessage :" + errorMessage);
    }

    @Override
    public final void onPaymentFailure(Object o) {
        HashMap<String, Object> baseResponse = (HashMap<String, Object>) o;
        WalletTopUP.postDelayedUpdate(activity, UiTexts.paymentFailed, false);
    }

    @Override
    public final void onPaymentSuccess(Object o) {
        HashMap<String, Object> baseResponse = (HashMap<String, Object>) o;
        WalletTopUP.postDelayedUpdate(activity, UiTexts.paymentSuccess, true);
    }

    @Override
    public final void onPaymentCancel(boolean b) {
        WalletTopUP.postDelayedUpdate(activity, UiTexts.paymentCancelled, false);
    }
}
