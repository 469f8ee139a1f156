/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key; an uncaught
 * exception from a coroutine carrying it is printed to standard error and goes no further.
 */
package com.renvalio.compare;

public final class StackTraceExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public StackTraceExceptionHandler() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
    }
}
