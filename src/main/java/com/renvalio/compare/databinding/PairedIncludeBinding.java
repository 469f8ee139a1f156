/*
 * Abstract holder for two included bindings, a loading layout and an error layout, which
 * subclasses fill from their own view lookup. It passes 2 to the base constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PairedIncludeBinding extends BaseDataBinding {
  @NonNull
  public final HeaderBinding errorLayout;

  @NonNull
  public final LottieViewBinding loadingLayout;

  public PairedIncludeBinding(Object _bindingComponent, View _root,
      LottieViewBinding loadingLayout, HeaderBinding errorLayout) {
    super(_bindingComponent, _root, 2);
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
  }
}
