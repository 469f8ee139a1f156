/*
 * Holds the views of a tabbed area with a LinearLayout root: a tab layout over a classic ViewPager
 * and two icons, each stored in a final field set by the constructor.
 */
package com.zenneto.nammametro.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ViewPagerTabsBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The root LinearLayout is accepted but not stored; only the four children can be reached
   * afterwards.
   */
  public ViewPagerTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
