package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * No view fields. Subclasses supply only the root and the binding component.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {

  public EmptyLayoutBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
