/*
 * Holds a Kotlin one-argument function as a public field; StoreAdapter3 hands the holder to each
 * store card binding as its handler.
 */
package com.renvalio.compare;

public final class CallbackHolder {

    public final kotlin.jvm.functions.Function1 callback;

    public CallbackHolder(kotlin.jvm.functions.Function1 callback, int variant) {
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
