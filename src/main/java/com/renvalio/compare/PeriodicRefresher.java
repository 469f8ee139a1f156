/*
 * Redraws all gift-card rows on a repeating timer. Each run notifies the adapter and reposts
 * itself on the same handler, so the loop continues until removeCallbacks takes it off that
 * handler.
 */
package com.renvalio.compare;

import android.os.Handler;

public final class PeriodicRefresher implements Runnable {
    public final GiftCardAdapter adapter;
    public final Handler handler;

    public PeriodicRefresher(GiftCardAdapter adapter, Handler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }

    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
        // Schedule next refresh in 60 seconds
        handler.postDelayed(this, 60000L);
    }
}
