/*
 * Runs request 4 through the status activity's requestHandler and, only if that returns true,
 * posts a CardTopUpStatusRunnable on the activity's UI thread.
 */
package com.zenneto.nammametro.Activity;

public final class CardTopUpStatusRunner implements Runnable {

    public final CardTopUpStatus status;
    public CardTopUpStatusRunner(CardTopUpStatus activity) {
        this.status = activity;
    }
    @Override
    public void run() {
        if (this.status.requestHandler.performRequest(4, this.status)) {
            this.status.runOnUiThread(new CardTopUpStatusRunnable(status));
        }
    }
}
