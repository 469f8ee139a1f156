/*
 * Pairs a Kotlin Function1 callback with an int kind.
 */
package com.renvalio.compare;

public final class IndexedFunction {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public IndexedFunction(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        // Every branch of the switch, default included, stores the same callback, so kind has no
        // effect on construction and is only kept in the kind field for whoever reads it.
        switch (kind) {
            case 1:
                this.callback = callback;
                return;
            case 2:
                this.callback = callback;
                return;
            case 3:
                this.callback = callback;
                return;
            case 4:
                this.callback = callback;
                return;
            case 5:
                this.callback = callback;
                return;
            case 6:
                this.callback = callback;
                return;
            default:
                this.callback = callback;
                return;
        }
    }
}
