package com.renvalio.compare;

/**
 * Stores the given listener. ChangeListener declares no methods.
 */
public final class ChangeListenerBridge implements androidx.databinding.adapters.c.a {
    public final ChangeListener listener;

    public ChangeListenerBridge(ChangeListener listener) {
        this.listener = listener;
    }

    public interface ChangeListener {
    }
}
