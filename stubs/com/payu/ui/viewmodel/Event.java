/* Stand-in for the payment gateway SDK's one-shot LiveData event (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

public class Event<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    /** The content, once; null after it was handled. */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
