package com.payu.assetprovider.task.base;

import com.zenneto.nammametro.Activity.DispatchRunnable3;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Future that posts its result to the main thread, unless
 * the {@link TaskCallable} has already been invoked
 */
public final class TaskFuture extends FutureTask<Object> {

    public final BackgroundTask task;

    public TaskFuture(BackgroundTask task,
                      TaskCallable workerCallable) {
        super(workerCallable);
        this.task = task;
    }

    /**
     * FutureTask calls this once the task completes, fails or is cancelled.
     */
    @Override
    public final void done() {
        try {
            // Does not block here, since the future is already complete. A failure in the callable
            // surfaces as ExecutionException and a cancel as CancellationException.
            Object result = get();
            // Posts only when the callable never started. Once it has started, its finally block
            // has already posted, and posting here would deliver twice.
            if (!task.taskInvoked.get()) {
                // Post the result back to the main thread
                task.handler.post(new DispatchRunnable3(task, 4, result));
            }
        } catch (InterruptedException e) {
            // Should not happen since the future is already done
        } catch (ExecutionException e) {
            // 'doInBackground()' threw an exception
            throw new RuntimeException(
                    "An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            // The background thread was cancelled
            if (!task.taskInvoked.get()) {
                // Post an empty result back to the main thread
                task.handler.post(new DispatchRunnable3(task, 4, null));
            }
        }
    }
}
