/*
 * Holds the single TextView of an empty-state layout; it is final and set once by the constructor,
 * which passes 0 as its third base-constructor argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends BaseDataBinding {

  public final TextView messageView;

  public EmptyStateBinding(Object _bindingComponent, View _root, TextView messageView) {
    super(_bindingComponent, _root, 0);
    this.messageView = messageView;
  }
}
