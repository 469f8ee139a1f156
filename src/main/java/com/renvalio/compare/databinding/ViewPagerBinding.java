/*
 * Abstract holder for a layout with a single ViewPager2, passing 0 as the last argument to the
 * base binding.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends BaseDataBinding {
    public final ViewPager2 viewPager;

    public ViewPagerBinding(Object bindingComponent, View root, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
    }
}
