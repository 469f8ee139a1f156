/* Stand-in for the payment gateway SDK's socket transport (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.engineio.client.o;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class e {
    /** The ready state. */
    public o q = o.CLOSED;
    /** Whether the transport can write. */
    public boolean c_3;
    private final ConcurrentHashMap<String, CopyOnWriteArrayList<Listener>> listeners = new ConcurrentHashMap<>();

    /** Receives one event's arguments. */
    public interface Listener {
        void call(Object... args);
    }

    /** Emits an event to its listeners. */
    public void e(String event, Object... args) {
        CopyOnWriteArrayList<Listener> eventListeners = listeners.get(event);
        if (eventListeners != null) {
            for (Listener listener : eventListeners) {
                listener.call(args);
            }
        }
    }
}
