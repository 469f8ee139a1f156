/*
 * Wraps one Kotlin single-argument function, fixed at construction and exposed as a final field
 * for callers to invoke.
 */
package com.renvalio.compare;

public final class ClickHandler {
    public final kotlin.jvm.functions.Function1 action;

    public ClickHandler(kotlin.jvm.functions.Function1 action, int type) {
        if (type != 1) {
            this.action = action;
            return;
        }
        this.action = action;
    }
}
