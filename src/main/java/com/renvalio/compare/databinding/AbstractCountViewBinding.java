/*
 * Holds the views of a count layout (a count text, a label and a container) in final fields for
 * subclasses that do the binding. The two constructors take the same three views in different
 * orders: one takes a TextView label and the other an ImageView label.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCountViewBinding extends BaseDataBinding {

  public final TextView countText;

  /**
   * Typed as View so that both constructors can store their label: a TextView in one and an
   * ImageView in the other.
   */
  public final View labelText;

  public final ConstraintLayout container;

  public AbstractCountViewBinding(Object _bindingComponent, View _root, TextView countText,
      TextView labelText, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.countText = countText;
    this.labelText = labelText;
    this.container = container;
  }

  public AbstractCountViewBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      ImageView labelText, TextView countText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.labelText = labelText;
    this.countText = countText;
  }
}
