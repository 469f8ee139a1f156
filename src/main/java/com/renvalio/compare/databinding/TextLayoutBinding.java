/*
 * Abstract holder that keeps a title text view and a content ConstraintLayout supplied by
 * subclasses. It passes 0 to the base constructor and binds nothing itself.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends BaseDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public TextLayoutBinding(Object _bindingComponent, View _root,
      TextView titleText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
}
