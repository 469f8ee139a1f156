package com.airbnb.lottie.model.animatable;

/**
 * A view binding of the app that the shrinker merged under a library package name: the binding of
 * item_station. a is the ConstraintLayout root, b the clickable row (the root again), c the
 * PieChartView of route colours and d the station name TextView.
 */
public final class k {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public k(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
