/*
 * Coroutine exception handler, registered under CoroutineExceptionHandler.Key, that receives
 * uncaught failures of coroutines whose context holds it and only prints their stack traces.
 */
package com.renvalio.compare;

public final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public ExceptionHandler() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
        th.printStackTrace();
    }
}
