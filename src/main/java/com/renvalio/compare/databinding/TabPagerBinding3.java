/*
 * Abstract binding that stores a TabLayout and a ViewPager2 given by a subclass. Its constructor
 * takes the root first and the component last, with the pager before the tabs.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends BaseDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

  public TabPagerBinding3(View root, ViewPager2 viewPager, TabLayout tabLayout, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
