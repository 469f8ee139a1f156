package com.airbnb.lottie.model.animatable;

/**
 * Holder merged by the shrinker: the payment SDK keeps its API layer in b.
 */
public final class e {
    public final Object a;
    public final Object b;

    public e(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
