/*
 * Abstract base for a binding that adds no fields or variables and only forwards the component and
 * root upward.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends BaseDataBinding {

  public EmptyLayoutBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
