/*
 * A coroutine context element registered under CoroutineExceptionHandler.Key. A coroutine launched
 * with it prints each uncaught exception's stack trace and does nothing else with it.
 */
package com.renvalio.compare;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class OffersErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public OffersErrorHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
    }
}
