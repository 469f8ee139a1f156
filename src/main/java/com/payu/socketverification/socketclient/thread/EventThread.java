package com.payu.socketverification.socketclient.thread;

import com.google.android.gms.measurement.internal.e5;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Allows queueing of tasks onto a shared event thread.
 * <p>
 * This can be useful for coordination of callbacks as the tasks are run in serial on the
 * background thread.
 */
public final class EventThread extends Thread {

    public static final Logger logger = Logger.getLogger(EventThread.class.getName());
    public static final EventThreadFactory THREAD_FACTORY = new EventThreadFactory();
    public static int taskCount = 0;
    /**
     * Created on the first post and then shared by every later call.
     */
    public static ExecutorService executor;

    // The current event thread
    public static EventThread current;

    public EventThread(Runnable r) {
        super(r);
    }

    /**
     * Runs the task immediately when already on the event thread; from any other thread it is
     * queued behind earlier tasks.
     */
    public static void exec(Runnable runnable) {
        if (Thread.currentThread() == EventThread.current) {
            runnable.run();
        } else {
            EventThread.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        Executor exec;
        // The lock makes the lazy creation happen only once. The single-thread executor then runs
        // tasks one at a time, in the order they were posted.
        synchronized (EventThread.class) {
            ++taskCount;

            if (null == executor) {
                executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
            }
            exec = executor;
        }
        e5 task = new e5(4, runnable);
        exec.execute(task);
    }
}
