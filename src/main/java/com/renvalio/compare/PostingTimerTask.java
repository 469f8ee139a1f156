/*
 * Each time the Timer fires on its background thread, the task posts the held runnable to the
 * handler, so the work runs on that handler's thread.
 */
package com.renvalio.compare;

import android.os.Handler;

import java.util.TimerTask;

public final class PostingTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public PostingTimerTask(Handler handler, androidx.core.app.UiThreadActionRunnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.post(task);
    }
}
