/*
 * Abstract binding with eighteen final references set once from constructor arguments: seventeen
 * views, among them three MaterialButtons, a MaterialCardView and two ConstraintLayouts, and one
 * nested LottieViewBinding. It declares no variables or methods, so subclasses supply any binding
 * logic.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductCardBinding extends BaseDataBinding {

  public final MaterialButton primaryButton;

  public final TextView titleView;

  public final TextView priceView;

  public final TextView oldPriceView;

  public final AppCompatImageView badgeIcon;

  /**
   * A nested binding, not a view, filled from the constructor's errorLayout parameter; its
   * LottieAnimationView is loadingLayout.errorImage.
   */
  public final LottieViewBinding loadingLayout;

  public final AppCompatImageView favoriteIcon;

  /**
   * A second LottieAnimationView, separate from the one inside loadingLayout.
   */
  public final LottieAnimationView loadingAnimation;

  public final TextView discountView;

  public final MaterialCardView cardView;

  public final ImageView imageView;

  public final MaterialButton compareButton;

  public final TextView ratingView;

  public final MaterialButton shopButton;

  public final ConstraintLayout detailsLayout;

  public final TextView storeView;

  public final ImageView logoView;

  /**
   * Filled from the constructor parameter named rootContent.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Arguments are assigned in declared order. Only errorLayout and rootContent land in fields with
   * other names, loadingLayout and rootLayout, so callers passing views by position must follow
   * this parameter list, not the field names.
   */
  public ProductCardBinding(Object _bindingComponent, View _root,
      MaterialButton primaryButton, TextView titleView, TextView priceView, TextView oldPriceView,
      AppCompatImageView badgeIcon, LottieViewBinding errorLayout, AppCompatImageView favoriteIcon,
      LottieAnimationView loadingAnimation, TextView discountView, MaterialCardView cardView,
      ImageView imageView, MaterialButton compareButton, TextView ratingView,
      MaterialButton shopButton, ConstraintLayout detailsLayout, TextView storeView,
      ImageView logoView, ConstraintLayout rootContent) {
    super(_bindingComponent, _root, 1);
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.badgeIcon = badgeIcon;
    this.loadingLayout = errorLayout;
    this.favoriteIcon = favoriteIcon;
    this.loadingAnimation = loadingAnimation;
    this.discountView = discountView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.compareButton = compareButton;
    this.ratingView = ratingView;
    this.shopButton = shopButton;
    this.detailsLayout = detailsLayout;
    this.storeView = storeView;
    this.logoView = logoView;
    this.rootLayout = rootContent;
  }
}
