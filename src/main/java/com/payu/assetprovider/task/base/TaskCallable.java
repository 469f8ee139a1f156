/*
 * Runs the background step of a BackgroundTask that is an ImageFetchTask, passing the params from
 * execute as a String array. It then posts the result to the main-thread handler, or null if the
 * step failed.
 */
package com.payu.assetprovider.task.base;

import android.os.Binder;

import java.util.Arrays;

import com.zenneto.nammametro.Activity.DispatchRunnable3;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.ImageFetchTask;

/**
 * Callable object that channels execution to
 * {@link ImageFetchTask#doInBackground(String[])}
 */
public final class TaskCallable extends BackgroundTask.WorkerCallable<Object, Object> {

    public final BackgroundTask task;

    public TaskCallable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final Object call() throws Exception {
        // This is set before any work, so TaskFuture.done sees it and does not post the result a
        // second time.
        task.taskInvoked.set(true);
        ImageDetails result = null;
        if (Thread.currentThread().isAlive()) {
            try {
                task.status = BackgroundTask.Status.RUNNING;
                Object[] params = this.params;
                // A null params array is passed on as null. A non-String element, or a task that
                // is not an ImageFetchTask, throws here and is handled by the catch below.
                result = ((ImageFetchTask) task).doInBackground(params == null ? null : Arrays.copyOf(params, params.length, String[].class));
                Binder.flushPendingCommands();
            } catch (Throwable tr) {
                task.cancelled.set(true);
                throw tr;
            } finally {
                // Post the result back to the main thread
                task.handler.post(new DispatchRunnable3(task, 4, result));
            }
        }
        return  result;
    }
}
