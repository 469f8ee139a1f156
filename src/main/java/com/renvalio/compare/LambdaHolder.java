/*
 * Keeps one Kotlin single-argument function in a final field; the variant argument only picks a
 * constructor branch and is not stored.
 */
package com.renvalio.compare;

public final class LambdaHolder {
    public final kotlin.jvm.functions.Function1 callback;
    
    public LambdaHolder(kotlin.jvm.functions.Function1 callback, int variant) {
        // every variant stores the same callback
        if (variant != 1) {
            if (variant != 2) {
                this.callback = callback;
                return;
            }
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }
}
