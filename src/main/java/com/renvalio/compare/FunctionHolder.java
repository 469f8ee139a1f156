/*
 * Holds one Kotlin single-argument function in a final field; every value of variant stores the
 * same function unchanged.
 */
package com.renvalio.compare;

public final class FunctionHolder {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionHolder(kotlin.jvm.functions.Function1 function, int variant) {
        if (variant != 1) {
            if (variant != 2) {
                this.function = function;
                return;
            }
            this.function = function;
            return;
        }
        this.function = function;
    }
}
