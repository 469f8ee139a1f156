/*
 * TimerTask that forwards its work to a Handler: run executes on the Timer's thread and only posts
 * the runnable, so the runnable itself runs on the handler's looper thread.
 */
package com.renvalio.compare;

import android.os.Handler;

import com.zenneto.nammametro.Activity.TaskRunnable;

import java.util.TimerTask;

public final class HandlerPostTask extends TimerTask {

    public final Handler handler;

    public final Runnable runnable;

    public HandlerPostTask(Handler handler, TaskRunnable runnable) {
        this.handler = handler;
        this.runnable = (Runnable) runnable;
    }

    @Override
    public final void run() {
        this.handler.post((Runnable) this.runnable);
    }
}
