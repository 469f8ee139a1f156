/*
 * Runs one of two jobs chosen by kind, casting the four untyped fields to the types that job
 * needs. Kind 0 fetches a PayU hash for the pending QR ticket payment and hands the result, with
 * the PayU callback, to the UI thread; any other kind reports a load start to an ExoPlayer media
 * source listener.
 */
package com.zenneto.nammametro.Activity;

import android.util.Log;

import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

/**
 * Runnable with two tasks, selected by {@link #kind}: generating a PayU hash
 * for a QR ticket payment and handing it to the PayU callback, or dispatching
 * a media source event to an ExoPlayer listener.
 */
public final class HashGenerationRunnable implements Runnable {
    /**
     * 0 selects the hash job; every other value selects the load-started dispatch.
     */
    public final int kind;
    /**
     * Each of these four holds a different type per kind; a mismatch throws ClassCastException in
     * run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public HashGenerationRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                QrTicketPayuListener listener = (QrTicketPayuListener) this.first;
                String hashName = (String) this.second;
                String hashString = (String) this.third;
                PayUHashGenerationListener callback = (PayUHashGenerationListener) this.fourth;
                // Throws NullPointerException here, before any network work, if no listener was
                // given.
                listener.getClass();
                try {
                    // Combines the hash name and string with the activity's pending message, title
                    // and token; the call runs on whatever thread executes this runnable.
                    String hashValue = AppUtils.fetchHashedValue(hashName,
                            listener.activity.pendingMessage,
                            listener.activity.pendingTitle,
                            hashString,
                            "1",
                            listener.activity.pendingToken);
                    Log.i("hashValue", hashString);
                    System.out.println("hashData " + hashString);
                    // An empty hash leaves the callback uncalled; a null one throws inside the try
                    // and ends in the catch.
                    if (!hashValue.isEmpty()) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(hashName, hashValue);
                        Log.i("hashValue", hashValue);
                        // The one-entry map, keyed by the hash name, goes with the callback to the
                        // UI thread.
                        listener.activity.runOnUiThread(new MultiTaskRunnable(callback, 1, hashMap));
                    }
                } catch (Exception e) {
                    // Failures are only logged, so PayU receives no hash for this request.
                    ErrorLogger.logException();
                }
                return;
            }
            default: {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.first;
                com.google.android.exoplayer2.source.MediaSourceEventListener eventListener = (com.google.android.exoplayer2.source.MediaSourceEventListener) this.second;
                com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo = (com.google.android.exoplayer2.source.LoadEventInfo) this.third;
                com.google.android.exoplayer2.source.MediaLoadData mediaLoadData = (com.google.android.exoplayer2.source.MediaLoadData) this.fourth;
                eventListener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
            }
        }
    }
}
