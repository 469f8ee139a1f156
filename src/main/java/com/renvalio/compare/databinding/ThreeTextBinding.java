/*
 * Abstract binding holding title, subtitle and detail TextViews plus their ConstraintLayout
 * container as final fields, all passed in by the constructor; it declares no variables or
 * abstract methods.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends BaseDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final ConstraintLayout container;

  public ThreeTextBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, TextView detailText,
      ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.container = container;
  }
}
