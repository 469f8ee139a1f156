package com.renvalio.compare;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Registered under the exception handler key, so uncaught coroutine failures land here and are
 * only printed, not rethrown.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    
    public CoroutineErrorHandler() {
        super(CoroutineExceptionHandler.Key.a);
    }
    
    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        e.printStackTrace();
    }
}
