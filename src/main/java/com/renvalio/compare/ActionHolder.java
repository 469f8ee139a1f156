/*
 * Holds one Kotlin single-argument function, given at construction and exposed as a final field
 * that callers invoke directly.
 */
package com.renvalio.compare;

public final class ActionHolder {
    public final kotlin.jvm.functions.Function1 action;

    public ActionHolder(kotlin.jvm.functions.Function1 action, int type) {
        if (type != 1) {
            if (type != 2) {
                this.action = action;
                return;
            }
            this.action = action;
            return;
        }
        this.action = action;
    }
}
