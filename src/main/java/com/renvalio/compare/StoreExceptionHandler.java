/*
 * Coroutine exception handler that prints the stack trace of any uncaught exception from
 * coroutines whose context carries it.
 */
package com.renvalio.compare;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StoreExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public StoreExceptionHandler() {
        // Registered under CoroutineExceptionHandler.Key so that plus() and context lookups treat
        // it as the handler element.
        super(CoroutineExceptionHandler.Key);
    }
    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        exception.printStackTrace();
    }
}
