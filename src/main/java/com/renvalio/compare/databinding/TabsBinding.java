package com.renvalio.compare.databinding;

/**
 * Abstract base holding a logo image, a ViewPager and a TabLayout passed in by a subclass; it
 * binds no data and gives the superclass 0 as its third argument.
 */
public abstract class TabsBinding extends BaseDataBinding {
    public final android.widget.ImageView logoImage;
    public final androidx.viewpager.widget.ViewPager pager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public TabsBinding(Object bindingComponent, android.view.View root_, android.widget.ImageView logoImage, androidx.viewpager.widget.ViewPager pager, com.google.android.material.tabs.TabLayout tabLayout) {
        super(bindingComponent, root_, 0);
        this.logoImage = logoImage;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
