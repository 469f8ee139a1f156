package androidx.constraintlayout.core;

/**
 * Holder merged by the shrinker: the payment SDK's button manager and payment reply keep their parts here
 * (a: the activity, b: the view model, c: the progress dialog, d: the response details).
 */
public final class c {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public c(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
