/*
 * Abstract binding for a scratch card: a shaped image, a title text and a Lottie animation view,
 * with mutable fields for a CHEGScratchCard and a DiscountClickHandler whose setters subclasses
 * implement.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.DiscountClickHandler;
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ScratchCardBinding extends BaseDataBinding {
  public static final int NO_POSITION;

  public CHEGScratchCard scratchCard;

  public DiscountClickHandler viewModel;

  public final ShapeableImageView imageView;

  public final TextView titleText;

  public final LottieAnimationView animationView;

  static {
    // Assigning NO_POSITION in a static block instead of at the declaration keeps it from being a
    // compile-time constant.
    NO_POSITION = 0;
  }

  public ScratchCardBinding(Object _bindingComponent, View _root,
      ShapeableImageView imageView, TextView titleText,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
    this.animationView = animationView;
  }

  public abstract void setViewModel(DiscountClickHandler viewModel);

  public abstract void setScratchCard(CHEGScratchCard scratchCard);
}
