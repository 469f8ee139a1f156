/*
 * Holds the title and subtitle texts, an included toolbar binding, a ViewPager2 and a TabLayout
 * for a tabbed pager screen. All are final and set once through the constructor.
 */
package com.renvalio.compare.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TabbedPagerBinding2 extends BaseDataBinding {

    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    public final com.renvalio.compare.databinding.LottieViewBinding includedToolbar;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Title is taken before subtitle. Both are TextViews, so only their order decides which field
     * gets which view.
     */
    public TabbedPagerBinding2(Object bindingComponent, android.view.View root, android.widget.TextView titleView, android.widget.TextView subtitleView, com.renvalio.compare.databinding.LottieViewBinding includedToolbar, androidx.viewpager2.widget.ViewPager2 viewPager, com.google.android.material.tabs.TabLayout tabLayout) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.includedToolbar = includedToolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
