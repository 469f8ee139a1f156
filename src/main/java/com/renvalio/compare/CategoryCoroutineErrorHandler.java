/*
 * Coroutine exception handler that prints the stack trace of each uncaught exception it receives
 * and ignores the context.
 */
package com.renvalio.compare;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CategoryCoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CategoryCoroutineErrorHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element when a launched coroutine fails.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        e.printStackTrace();
    }
}
