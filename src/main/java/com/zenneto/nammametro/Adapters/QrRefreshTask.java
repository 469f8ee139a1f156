/*
 * Timer task that, on each tick of a QrPassViewHolder's timer thread, posts a kind-0
 * DialogRunnable to the main looper. It passes itself so that the runnable can reach the holder's
 * QR view.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public final class QrRefreshTask extends TimerTask {
    public final QrPassAdapter.QrPassViewHolder holder;
    public final Context context;
    public final String text;

    public QrRefreshTask(QrPassAdapter.QrPassViewHolder qrPassViewHolder, Context context, String str) {
        this.holder = qrPassViewHolder;
        this.context = context;
        this.text = str;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new DialogRunnable(0, this.context, this, this.text));
    }
}
