/*
 * Holds the views of a pager screen: a MaterialButton, a DotsIndicator, a Toolbar and a
 * ViewPager2. The constructor copies each of these four views into a final field as given, without
 * checking for null.
 */
package com.zenneto.nammametro.databinding;

public final class ToolbarPagerBinding {
    public final com.google.android.material.button.MaterialButton button;
    public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public ToolbarPagerBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            com.google.android.material.button.MaterialButton button,
            com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator,
            androidx.appcompat.widget.Toolbar toolbar,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.button = button;
        this.dotsIndicator = dotsIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
