/*
 * Abstract base whose only exposed view is a LottieAnimationView, kept in the final field
 * errorImage; ErrorImageBinding supplies it from slot 1 of its view array.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieViewBinding extends BaseDataBinding {

  public final LottieAnimationView errorImage;

  public LottieViewBinding(Object _bindingComponent, View _root, LottieAnimationView errorImage) {
    super(_bindingComponent, _root, 0);
    this.errorImage = errorImage;
  }
}
