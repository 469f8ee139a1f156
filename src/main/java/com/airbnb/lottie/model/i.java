package com.airbnb.lottie.model;

/**
 * A class of the app that the shrinker merged under a library package name. Kind 1 is the view
 * binding of item_active_pass_section_header: b is its LinearLayout root and c the title TextView.
 */
public final class i {
    public final int a;
    public final Object b;
    public final Object c;

    public i(Object b, int a, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
