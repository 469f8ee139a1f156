/*
 * Coroutine exception handler that prints the stack trace of each uncaught exception and takes no
 * other action.
 */
package com.renvalio.compare;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class OffersCoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public OffersCoroutineErrorHandler() {
        // The Key registration lets a launch context that includes this element use it for
        // failures.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        e.printStackTrace();
    }
}
