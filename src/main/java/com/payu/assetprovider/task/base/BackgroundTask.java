package com.payu.assetprovider.task.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one unit of work on its own single-thread executor and delivers the outcome through a
 * handler on the main looper.
 */
public abstract class BackgroundTask<Params, Progress, Result> {


    /**
     * Indicates the current status of the task.
     */
    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,

        /**
         * Indicates that the task is running.
         */
        RUNNING,

        /**
         * Indicates that the task has finished.
         */
        FINISHED,
    }


    /**
     * Volatile so a status written on one thread is seen by execute() on another.
     */
    public volatile Status status = Status.PENDING;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Lets TaskFuture tell whether TaskCallable already posted the result.
     */
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final ExecutorService executor;
    public final Handler handler;
    public final TaskCallable worker;
    public final TaskFuture future;


    public BackgroundTask() {
        // Each instance owns a separate executor, so tasks never queue behind one another.
        executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so posted results run on the UI thread whatever thread called
        // execute().
        handler = new Handler(Looper.getMainLooper());
        worker = new TaskCallable(this);
        // Built after the worker because the future wraps it.
        future = new TaskFuture(this, worker);
    }


    /**
     * Executes a task with the given parameters.
     * @throws IllegalStateException
     * if a task is already running, or if this task has already been
     * executed once.
     */
    public final void execute(Object... params) {
        Executor executor = this.executor;
        // Only a PENDING task passes, so a second execute() call throws.
        switch (status) {
            case RUNNING:
                throw new IllegalStateException(
                        "Cannot execute task: the task is already running.");

            case FINISHED:
                throw new IllegalStateException(
                        "Cannot execute task: "
                                + "the task has already been executed "
                                + "(a task can be executed only once)"
                );

            case PENDING:
                // no-op
        }

        // Set before submitting, so a call racing on the same thread sees RUNNING.
        status = BackgroundTask.Status.RUNNING;
        // Stored before handing the future to the executor, which makes the params visible to the
        // worker thread.
        worker.params = params;
        executor.execute(future);
        // The task runs only once, so let its thread end after the submitted work completes.
        this.executor.shutdown();
    }


    /**
     * Callable.call() takes no arguments, so parameters travel in this field.
     */
    public abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
        public Params[] params;
    }
}
