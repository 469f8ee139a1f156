/*
 * Abstract card binding with eleven final references assigned once from constructor arguments: ten
 * views, among them the ConstraintLayout detailsLayout, and one nested LottieViewBinding,
 * errorLayout. It declares no variables. Its only addition beyond the fields is the abstract
 * refresh(), which every concrete subclass must implement.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemCardBinding extends BaseDataBinding {

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final AppCompatImageView favoriteIcon;

  public final TextView ratingView;

  public final ShapeableImageView productImage;

  /**
   * A binding, not a view; its LottieAnimationView is reached as errorLayout.errorImage.
   */
  public final LottieViewBinding errorLayout;

  public final AppCompatImageView badgeIcon;

  public final TextView storeView;

  public final ConstraintLayout detailsLayout;

  public final TextView footerView;

  /**
   * Each argument goes to the field of the same name, in declaration order.
   */
  public ItemCardBinding(Object _bindingComponent, View _root,
      TextView titleView, TextView subtitleView, TextView priceView, AppCompatImageView favoriteIcon,
      TextView ratingView, ShapeableImageView productImage, LottieViewBinding errorLayout,
      AppCompatImageView badgeIcon, TextView storeView, ConstraintLayout detailsLayout,
      TextView footerView) {
    super(_bindingComponent, _root, 1);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.favoriteIcon = favoriteIcon;
    this.ratingView = ratingView;
    this.productImage = productImage;
    this.errorLayout = errorLayout;
    this.badgeIcon = badgeIcon;
    this.storeView = storeView;
    this.detailsLayout = detailsLayout;
    this.footerView = footerView;
  }

  /**
   * It takes no arguments and returns nothing, so its whole effect is up to the subclass.
   */
  public abstract void refresh();
}
