/*
 * Abstract base holding six final views, three ImageViews and three TextViews, assigned once in
 * the constructor; RewardBinding supplies them from its mapped slots.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RewardDialogBinding extends BaseDataBinding {

  public final TextView descriptionView;

  public final ImageView footerBackground;

  public final ImageView rewardIcon;

  public final ImageView logoView;

  public final TextView okayButton;

  public final TextView titleView;

  /**
   * Argument order matches field order, so a caller passing views by position must follow this
   * list.
   */
  public RewardDialogBinding(Object _bindingComponent, View _root,
      TextView descriptionView, ImageView footerBackground, ImageView rewardIcon,
      ImageView logoView, TextView okayButton, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.descriptionView = descriptionView;
    this.footerBackground = footerBackground;
    this.rewardIcon = rewardIcon;
    this.logoView = logoView;
    this.okayButton = okayButton;
    this.titleView = titleView;
  }
}
