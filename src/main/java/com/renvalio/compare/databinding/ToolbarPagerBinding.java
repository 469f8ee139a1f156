/*
 * Abstract binding for a screen with a toolbar and title, a banner frame, a tab layout, a
 * ViewPager2 and an included loading binding, all stored in final public fields at construction.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarPagerBinding extends BaseDataBinding {

  public final TextView titleText;
    public final MaterialToolbar toolbar;
    public final FrameLayout bannerFrame;
    public final ViewPager2 pager;
    public final LottieViewBinding includedLoading;
    public final TabLayout tabLayout;

    public ToolbarPagerBinding(final Object Component, final View Root,
                               final LottieViewBinding includedLoading,
                               final MaterialToolbar toolbar, final TextView titleText,
                               final FrameLayout bannerFrame, final ViewPager2 pager,
                               final TabLayout tabLayout) {
        // Unlike the other abstract bindings here, it passes 1 rather than 0 as the superclass's
        // third argument.
        super(Component, Root, 1);
        this.includedLoading = includedLoading;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.bannerFrame = bannerFrame;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
