/*
 * Abstract holder for a primary and a secondary text view, each set once by a subclass
 * constructor. It passes 0 to the base constructor and binds no values itself.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends BaseDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public TextPairBinding(Object _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
