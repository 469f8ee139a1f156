/*
 * Timer task that, each time it fires, posts a BankEventRunnable built from the context, itself
 * and the label to a handler on the main looper, so that work runs on the main thread rather than
 * the timer's.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public final class TicketRefreshTask extends TimerTask {

    public final Context context;
    public final String label;
    public final QrTicketDetailsActivitySingleTicket ticket;

    public TicketRefreshTask(QrTicketDetailsActivitySingleTicket activity, Context context, String label) {
        super();
        ticket = activity;
        this.context = context;
        this.label = label;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new BankEventRunnable(1, context, this, label));
    }
}
