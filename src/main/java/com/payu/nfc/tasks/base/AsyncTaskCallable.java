/*
 * Runs the owning task's doInBackground and reports the outcome to the main thread through the
 * task's Handler, whether the run returns or throws.
 */
package com.payu.nfc.tasks.base;

import android.os.Binder;

import com.zenneto.nammametro.ActivityTaWallet.MultiTaskRunnable;

import java.io.File;
import java.util.Arrays;

public final class AsyncTaskCallable extends AsyncTask.WorkerCallable<Object, Object> {

    public final AsyncTask<Object, Object, Object> task;

    public AsyncTaskCallable(final AsyncTask<Object, Object, Object> task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        // Set first, so started is already true even when doInBackground throws.
        this.task.started.set(true);
        File result = null;
        if (Thread.currentThread().isAlive()) {
            try {
                // A copy is passed, so doInBackground can't change the stored params.
                result = this.task.doInBackground(Arrays.copyOf(this.params, this.params.length));
                Binder.flushPendingCommands();
            } catch (Throwable throwable) {
                // A failed background run marks the task as cancelled
                this.task.cancelled.set(true);
                throw throwable;
            } finally {
                // Posted on success and failure alike, so after a throw the posted result is still
                // null.
                this.task.handler.post(new MultiTaskRunnable(this.task, 6, result));
            }
        }
        return result;
    }
}
