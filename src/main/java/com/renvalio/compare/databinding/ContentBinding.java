/*
 * Abstract holder for a layout built from a nested LottieViewBinding, a nested
 * ErrorPageLayoutBinding and a ConstraintLayout, each stored once from a constructor argument into
 * a final public field that a concrete subclass supplies.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends BaseDataBinding {

  public final LottieViewBinding errorImage;

  public final ErrorPageLayoutBinding loadingLayout;

  public final ConstraintLayout rootLayout;

  public ContentBinding(Object _bindingComponent, View _root,
      LottieViewBinding errorImage, ErrorPageLayoutBinding loadingLayout,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 2);
    this.errorImage = errorImage;
    this.loadingLayout = loadingLayout;
    this.rootLayout = rootLayout;
  }
}
