/*
 * Holds the views of a tabbed screen: a toolbar with a title text, a tab layout over a classic
 * ViewPager, two icons and an extended floating action button. The constructor assigns each given
 * view to a final field and does nothing else.
 */
package com.zenneto.nammametro.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FabTabsBinding {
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
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The root layout is taken but not stored. The argument order must match the parameter order,
   * because the two ImageViews and the many Views would still compile if swapped.
   */
  public FabTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.fab = fab;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

}
