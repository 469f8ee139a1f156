package com.renvalio.compare;

import androidx.annotation.NonNull;

/**
 * A coroutine exception handler that logs the exception's stack trace.
 */
public final class LoggingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public LoggingExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key lets coroutines find this element in
        // their context as their exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key); // Use the CoroutineExceptionHandler key
    }

    @Override
    public void handleException(@NonNull kotlin.coroutines.CoroutineContext context, @NonNull Throwable exception) {
        // Only prints the stack trace and does not rethrow.
        exception.printStackTrace();
    }
}
