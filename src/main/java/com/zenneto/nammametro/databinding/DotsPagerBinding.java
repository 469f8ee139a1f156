/*
 * Keeps direct references to the views of a screen built from a toolbar, a ViewPager2 and a dots
 * indicator, so callers reach each view through a final field set once by the constructor instead
 * of looking it up.
 */
package com.zenneto.nammametro.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class DotsPagerBinding {
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public DotsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.dotsIndicator = dotsIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

}
