/*
 * Coroutine exception handler used by HealthViewModel's loading jobs: an uncaught exception from
 * those coroutines is printed with its stack trace and not rethrown.
 */
package com.renvalio.compare;

public final class ViewModelErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public ViewModelErrorHandler() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
    }
}
