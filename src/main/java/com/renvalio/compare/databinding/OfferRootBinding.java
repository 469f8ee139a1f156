package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OfferRootBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is final. OfferDialogBinding passes bindings[0] here, the slot that no view id in
   * its table claims.
   */
  public OfferRootBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }
}
