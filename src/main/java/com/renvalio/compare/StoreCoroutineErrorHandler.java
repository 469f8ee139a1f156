/*
 * Coroutine exception handler that prints the stack trace of each uncaught exception passed to it
 * and does nothing else.
 */
package com.renvalio.compare;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StoreCoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public StoreCoroutineErrorHandler() {
        // Registering under CoroutineExceptionHandler.Key makes it the failure handler of any
        // coroutine context it is added to.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        e.printStackTrace();
    }
}
