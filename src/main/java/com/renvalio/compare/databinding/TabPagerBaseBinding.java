/*
 * Abstract base holding a ViewPager and its TabLayout as final fields; bindVariables is left for
 * the subclass, which in TabPagerBinding5 does nothing.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends BaseDataBinding {
  public final ViewPager pager;

  public final TabLayout tabLayout;

  public TabPagerBaseBinding(Object _bindingComponent, View _root,
      ViewPager pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public abstract void bindVariables();
}
