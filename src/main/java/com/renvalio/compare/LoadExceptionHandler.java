/*
 * Coroutine exception handler that prints the stack trace of any uncaught exception reaching it,
 * so a failing coroutine does not crash the process.
 */
package com.renvalio.compare;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoadExceptionHandler() {
        // Keyed by CoroutineExceptionHandler.Key, which is how a coroutine context locates its
        // handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        exception.printStackTrace();
    }
}
