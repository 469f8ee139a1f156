/*
 * Creates the executor's thread and records it in EventThread.current so exec can detect it; the
 * new thread copies the creating thread's daemon flag.
 */
package com.payu.socketverification.socketclient.thread;

import java.util.concurrent.ThreadFactory;

public final class EventThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        EventThread.current = new EventThread(r);
        EventThread.current.setName("EventThread");
        EventThread.current.setDaemon(Thread.currentThread().isDaemon());
        return EventThread.current;
    }
}
