/*
 * Adapts the data binding OnTextChanged callback to the local ChangeListener interface, passing
 * all four arguments on unchanged.
 */
package com.renvalio.compare;

/**
 * Hands a bound text field's changes (TextViewBindingAdapter.OnTextChanged) on to its listener.
 */
public final class ChangeListenerBridge implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    public final ChangeListener listener;

    public ChangeListenerBridge(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(s, start, before, count);
    }

    public interface ChangeListener {
        /**
         * The only method has a default body that does nothing, so ChangeListener has no abstract
         * method and cannot be written as a lambda.
         */
        default void onTextChanged(CharSequence s, int start, int before, int count) { }
    }
}
