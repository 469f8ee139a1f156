/*
 * Registers itself under CoroutineExceptionHandler.Key, so any coroutine launched with it in its
 * context sends uncaught exceptions to handleException. That method only prints the stack trace;
 * the failed coroutine still ends.
 */
package com.renvalio.compare;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, final Throwable exception) {
        exception.printStackTrace();
    }
}
