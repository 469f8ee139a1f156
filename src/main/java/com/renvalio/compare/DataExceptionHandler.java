/*
 * Coroutine exception handler that prints the stack trace of any uncaught exception from a
 * coroutine whose context includes it.
 */
package com.renvalio.compare;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DataExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public DataExceptionHandler() {
        // Registered under CoroutineExceptionHandler.Key so that coroutine machinery finds it when
        // it looks the handler up in a context.
        super(CoroutineExceptionHandler.Key);
    }
    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        exception.printStackTrace();
    }
}
