/*
 * A coroutine context element keyed as the exception handler. A coroutine launched with it reports
 * uncaught failures by printing their stack trace instead of using the default handling.
 */
package com.renvalio.compare;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ScratchErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ScratchErrorHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
    }
}
