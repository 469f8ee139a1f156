package androidx.viewpager2.widget;

/**
 * Three-value holder merged by the shrinker (the payment SDK keeps an API layer holder and its handler here).
 */
public final class e {
    public final Object a;
    public final Object b;
    public final Object c;

    public e(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
