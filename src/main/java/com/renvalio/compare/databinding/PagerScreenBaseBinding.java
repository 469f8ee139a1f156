/*
 * Abstract base for a screen with a toolbar and title, a ViewPager2 with tabs, a no-results view
 * and an included loading layout; PagerScreenBinding fills these fields from its slot array.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class PagerScreenBaseBinding extends BaseDataBinding {
  public final MaterialToolbar toolbar;

  public final TextView toolbarTitle;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public final View noResultPage;

  /**
   * A nested binding rather than a view; the subclass registers it as contained and forwards
   * executes, invalidation and the lifecycle owner to it.
   */
  public final LottieViewBinding loadingLayout;

  public PagerScreenBaseBinding(Object _bindingComponent, View _root,
      LottieViewBinding loadingLayout, MaterialToolbar toolbar, TextView toolbarTitle,
      View noResultPage, ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, 1);
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.noResultPage = noResultPage;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public abstract void bindVariables();
}
