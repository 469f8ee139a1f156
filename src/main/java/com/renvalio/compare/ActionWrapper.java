/*
 * Pairs a Kotlin single-argument function with an integer type tag. Both are fixed at construction
 * and exposed as final fields for callers to read.
 */
package com.renvalio.compare;

public final class ActionWrapper {
    public final int type;
    public final kotlin.jvm.functions.Function1 action;

    public ActionWrapper(kotlin.jvm.functions.Function1 action, int type) {
        // The tag is stored before any branching, so it keeps whatever value was passed, including
        // values outside 1 to 4.
        this.type = type;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        this.action = action;
                        return;
                    }
                    this.action = action;
                    return;
                }
                this.action = action;
                return;
            }
            this.action = action;
            return;
        }
        this.action = action;
    }
}
