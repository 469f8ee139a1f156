/*
 * Abstract base exposing one final ConstraintLayout, rootLayout, fixed at construction;
 * OfferDialogBinding fills it from slot 0 of its mapped views.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OfferRootBinding extends BaseDataBinding {

  public final ConstraintLayout rootLayout;

  public OfferRootBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
