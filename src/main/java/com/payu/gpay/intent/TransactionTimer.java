/*
 * Counts down 100 seconds and then asks the bridge to finish. This way the stored result is
 * delivered even when the page never sends its second response. The bridge cancels the timer when
 * that response does come.
 */
package com.payu.gpay.intent;

import android.os.CountDownTimer;

public final class TransactionTimer extends CountDownTimer {

    public final PaymentWebBridge bridge;

    public TransactionTimer(PaymentWebBridge obj) {
        // 100000 ms in total with 1000 ms ticks, and the ticks do nothing.
        super(100000, 1000);
        bridge = obj;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if(bridge.activity != null && !bridge.activity.isFinishing() && !bridge.activity.isDestroyed())
            bridge.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bridge.activity != null && !bridge.activity.isFinishing() && !bridge.activity.isDestroyed())
                        bridge.finishWithResult();
                }
            });
    }
}
