/*
 * Abstract binding with no views or variables; it only forwards the component and root to
 * BaseDataBinding.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends BaseDataBinding {

  public SimpleBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
