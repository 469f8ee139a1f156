/*
 * Bridges a payment web page and the hosting activity: page script calls the annotated methods,
 * which store the two responses and finish the screen. onPayuSuccess or onPayuFailure records the
 * outcome and the first response, then starts a TransactionTimer. onSuccess or onFailure stores
 * the second response and calls finishWithResult at once. If that second call does not come, the
 * timer calls finishWithResult itself. finishWithResult cancels the timer, passes both responses
 * to the configured callback on the UI thread, and finishes the activity. onCancel closes the
 * screen with a cancelled result and skips the callback.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.GPayResources;
import com.payu.gpay.utils.GPayConfig;
import com.payu.gpay.utils.GPayUtils;
import com.payu.gpay.utils.PayUSdkUtils;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

public final class PaymentWebBridge {
    /**
     * Replaced on each onPayuSuccess or onPayuFailure call; finishWithResult cancels the current
     * one before it delivers the result.
     */
    public CountDownTimer timer;
    public String payuResponse;
    public String gpayResponse;
    /**
     * Picks which callback finishWithResult calls. Only onPayuSuccess sets it true, and
     * onPayuFailure sets it false only while an activity is present.
     */
    public Boolean isSuccess = false;
    public Activity activity;
    public PayUAnalytics analytics;

    /**
     * The no-argument variants pass an empty string on, so they act exactly like their
     * one-argument forms.
     */
    @JavascriptInterface
    public void onSuccess() {
        PayUSdkUtils.logDebug("Javascript onSuccess " );
        onSuccess("");
    }

    @JavascriptInterface
    public void onCancel() {
        PayUSdkUtils.logDebug("Javascript onCancel " );
        onCancel("");
    }


    /**
     * Page script calls this off the UI thread, so the result is posted to the activity's UI
     * thread. The raw response goes into the result intent under a key read from a string
     * resource. The timer is left running and the callback is not called.
     */
    @JavascriptInterface
    public void onCancel(final String response) {
        PayUSdkUtils.logDebug("Javascript onCancel " + response);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the activity can finish between posting the runnable
                    // and running it.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        Intent intent = new Intent();
                        intent.putExtra(activity.getString(GPayResources.payu_network_result), response);
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                            activity.finish();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void onSuccess(String response) {
        PayUSdkUtils.logDebug("Javascript onSuccess " + response);
        // The outcome still follows isSuccess as the earlier payu call set it, so calling this
        // method does not by itself mean success.
        gpayResponse = response;
        finishWithResult();
    }

    @JavascriptInterface
    public void onFailure(String response) {
        PayUSdkUtils.logDebug("Javascript onFailure Result " + response);
        // As in onSuccess, the callback chosen still depends on isSuccess, not on this method.
        gpayResponse = response;
        finishWithResult();
    }

    @JavascriptInterface
    public void onPayuFailure(String response) {
        PayUSdkUtils.logDebug("Javascript onPayuFailure Result " + response);
        if (activity != null) {
            logTransactionStatus("failure_transaction");
            isSuccess = false;
            payuResponse = response;
        }
        // Starts a 100-second wait for the second response. It starts even when activity is null.
        timer = new TransactionTimer(this);
        timer.start();
    }

    public final void logTransactionStatus(String trxnSuccess) {
        try {
            // A blank or whitespace-only status is not logged. Any failure while building or
            // sending the event is printed and swallowed.
            if (!trxnSuccess.trim().equalsIgnoreCase("")) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    analytics.log(GPayUtils.buildEventPayload(activity.getApplicationContext(),
                            "trxn_status_gpay_sdk", trxnSuccess.toLowerCase(), null, null,
                            "info"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onPayuSuccess(String response) {
        PayUSdkUtils.logDebug("Javascript onPayuSuccess " + response);
        isSuccess = true;
        logTransactionStatus("success_transaction");
        payuResponse = response;
        PayUSdkUtils.logDebug("onPayUSucess " + response);
        timer = new TransactionTimer(this);
        timer.start();
    }

    public PaymentWebBridge(Activity activity, PayUAnalytics analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    /**
     * This is where onSuccess, onFailure and the timer all end up. It stops the wait and then, on
     * the UI thread, passes payuResponse and gpayResponse to the configured callback and finishes
     * the activity. If the timer fired first, gpayResponse keeps whatever was set earlier and may
     * be null. When no activity is alive, nothing is delivered.
     */
    public final void finishWithResult() {
        if(timer != null)
            timer.cancel();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        if (isSuccess) {
                            if (GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                                GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentSuccess(
                                        payuResponse, gpayResponse);
                            }
                        } else {
                            if (GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                                GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentFailure(
                                        payuResponse, gpayResponse);
                            }
                        }
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                            activity.finish();
                    }
                }
            });
        }
    }
}
