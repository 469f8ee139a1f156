/*
 * Holds the views of a screen that combines a toolbar, a tab layout over a classic ViewPager, two
 * icons and an extended floating action button. Every field is final and is assigned exactly once
 * by the constructor.
 */
package com.zenneto.nammametro.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FabPagerBinding {
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only the six child views are kept; the root ConstraintLayout passed first is not stored. Both
   * icon parameters are ImageViews, so passing them in the wrong order compiles but swaps
   * firstIcon and secondIcon.
   */
  public FabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.fab = fab;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

}
