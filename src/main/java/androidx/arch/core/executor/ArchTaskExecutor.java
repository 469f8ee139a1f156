/*
 * A lazily created singleton that posts tasks to the main thread or hands them to a background
 * executor. Both go through the helper object held in b, and its main-thread handler is also
 * created on first use.
 */
package androidx.arch.core.executor;

import android.os.Looper;

import com.payu.custombrowser.util.d;

import java.util.concurrent.Executor;

public final class ArchTaskExecutor extends d {
    /* Runs tasks on the delegate's background executor. */
    public static final Executor d;
    /**
     * Kept volatile so the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ArchTaskExecutor c_3;
    public c b = new c();

    static {
        d = new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                // Looks up the singleton on every call, so the first execute creates it if needed.
                getInstance().b.c.execute(runnable);
            }
        };
    }

    public static ArchTaskExecutor getInstance() {
        if (c_3 != null) {
            return c_3;
        }
        synchronized (ArchTaskExecutor.class) {
            if (c_3 == null) {
                c_3 = new ArchTaskExecutor();
            }
        }
        return c_3;
    }

    public final boolean isMainThread() {
        // Checks whether the caller's thread is the thread of the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        c executor = this.b;
        // The main-thread handler is made once under the lock on executor.b and then reused by
        // later posts.
        if (executor.d == null) {
            synchronized (executor.b) {
                if (executor.d == null) {
                    executor.d = c.k(Looper.getMainLooper());
                }
            }
        }
        executor.d.post(runnable);
    }
}
