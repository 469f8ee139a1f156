/*
 * TimerTask that, each time it fires, posts to the main looper a TaskRunnable built from itself,
 * the stored context and the stored text, so that runnable runs on the main thread. The holder,
 * context and text are fixed at construction.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenneto.nammametro.ActivityTaWallet.TaskRunnable;

import java.util.TimerTask;

public final class WalletTimerTask extends TimerTask {

    public final QrTicketsAdapter.QrTicketViewHolder listener;
    public final Context context;
    public final String text;

    public WalletTimerTask(QrTicketsAdapter.QrTicketViewHolder listener, Context context, String text) {
        this.listener=listener;
        this.context=context;
        this.text=text;
    }

    @Override
    public final void run() {
        // The timer thread hands the work over to the main thread
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this,context,text));
    }
}
