/*
 * Holds view references for a detail card: two plain views, title and subtitle text, icon and
 * thumbnail images, a layout, a divider, a button, and two included bindings, a LottieViewBinding
 * header and an error page. Every field is final and fixed when the constructor runs, and nothing
 * in this class reads or changes them afterwards.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardDetailBinding extends BaseDataBinding {

  public final View firstView;

  public final View secondView;

  public final LottieViewBinding headerInclude;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final ErrorPageLayoutBinding errorInclude;

  public final ImageView thumbnailView;

  public final View dividerView;

  public final MaterialButton actionButton;

  /**
   * Several parameters share a type (two Views, two TextViews, two ImageViews), so swapped
   * neighbours still compile but bind the wrong view; arguments must follow the declared order.
   */
  public CardDetailBinding(Object _bindingComponent, View _root, View firstView,
      View secondView, LottieViewBinding headerInclude, ConstraintLayout contentLayout,
      TextView titleView, TextView subtitleView, ImageView iconView,
      ErrorPageLayoutBinding errorInclude, ImageView thumbnailView, View dividerView,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, 2);
    this.firstView = firstView;
    this.secondView = secondView;
    this.headerInclude = headerInclude;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.errorInclude = errorInclude;
    this.thumbnailView = thumbnailView;
    this.dividerView = dividerView;
    this.actionButton = actionButton;
  }
}
