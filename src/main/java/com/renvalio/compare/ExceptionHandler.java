package com.renvalio.compare;

public final class ExceptionHandler extends kotlin.coroutines.a implements kotlinx.coroutines.x {
    public ExceptionHandler() {
        super(kotlinx.coroutines.x.a.a);
    }

    /**
     * Only prints the stack trace; the throwable is neither rethrown nor passed on.
     */
    @Override
    public final void handleException(kotlin.coroutines.f context, Throwable th) {
        th.printStackTrace();
    }
}
