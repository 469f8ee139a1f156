/*
 * Base for tasks that run doInBackground on their own single-thread executor and hand results back
 * to the main thread. The constructor builds the executor, a Handler on the main Looper, an
 * AsyncTaskCallable bound to this task and a TaskFuture wrapping that callable. While the callable
 * runs it sets the started and cancelled flags shared through this object. Status begins at
 * PENDING.
 */
package com.payu.nfc.tasks.base;

import android.os.Handler;
import android.os.Looper;

import com.payu.nfc.utils.ResourceCache;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {

    public final org.slf4j.helpers.c logger;
    public volatile Status status;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean started;
    public ExecutorService executor;
    public Handler handler;
    public final AsyncTaskCallable callable;
    public final TaskFuture future;

    public AsyncTask() {
        int loggerFactoryState = org.slf4j.b.a_4;
        org.slf4j.b.e(ResourceCache.class.getName());
        this.logger = org.slf4j.helpers.b.a;
        this.status = Status.PENDING;
        this.cancelled = new AtomicBoolean();
        this.started = new AtomicBoolean();
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
        this.callable = new AsyncTaskCallable((AsyncTask<Object, Object, Object>) this);
        // Must come after the callable is built, because the future is handed that callable.
        this.future = new TaskFuture((AsyncTask<Object, Object, Object>) this, this.callable);
    }

    /**
     * Receives a copy of the WorkerCallable's params array; a throw here marks the task cancelled.
     */
    public abstract File doInBackground(Object... params);

    public enum Status {
        PENDING, RUNNING, FINISHED;
    }

    public abstract static class WorkerCallable<Params, Result> implements Callable<Result> {

        /**
         * Must be set before call() runs, since AsyncTaskCallable copies it by its length and a
         * null array fails there.
         */
        public Params[] params;

    }
}
