package androidx.viewpager2.widget;

/**
 * Three-value holder merged by the shrinker (the payment SDK keeps an API layer holder and its handler here).
 */
public final class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
