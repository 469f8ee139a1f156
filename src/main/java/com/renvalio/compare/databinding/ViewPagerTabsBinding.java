/*
 * Holds the final TabLayout and ViewPager2 of a tabs-and-pager layout and has no binding logic of
 * its own.
 */
package com.renvalio.compare.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerTabsBinding extends BaseDataBinding {

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Root comes first and the binding component last here; the constructor reorders them for
     * BaseDataBinding.
     */
    public ViewPagerTabsBinding(android.view.View root,
                                androidx.viewpager2.widget.ViewPager2 viewPager,
                                com.google.android.material.tabs.TabLayout tabLayout,
                                Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
