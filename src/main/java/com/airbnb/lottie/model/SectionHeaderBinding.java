package com.airbnb.lottie.model;

/**
 * A class of the app that the shrinker merged under a library package name. Kind 1 is the view
 * binding of item_active_pass_section_header: rootView is its LinearLayout root and title the title TextView.
 */
public final class SectionHeaderBinding {
    public final int kind;
    public final Object rootView;
    public final Object title;

    public SectionHeaderBinding(Object rootView, int kind, Object title) {
        this.kind = kind;
        this.rootView = rootView;
        this.title = title;
    }
}
