/*
 * Abstract binding holding three image views (an ImageView, a ShapeableImageView and a
 * LottieAnimationView) that a concrete subclass passes in once. It adds no binding logic of its
 * own and forwards the component and root to BaseDataBinding.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LoadingImageBinding extends BaseDataBinding {

    public final ImageView iconImage;
    public final ShapeableImageView avatarImage;
    public final LottieAnimationView animationView;

  public LoadingImageBinding(Object bindingComponent, View root, ImageView iconImage, ShapeableImageView avatarImage, LottieAnimationView animationView) {
    super(bindingComponent, root, 0);
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.animationView = animationView;
  }
}
