/*
 * Holds the views of a button bar, a LinearLayout container and a MaterialButton, both final and
 * set once by the constructor, which passes 0 as its third base-constructor argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends BaseDataBinding {

  public final LinearLayout container;

  public final MaterialButton submitButton;

  public ButtonBarBinding(Object _bindingComponent, View _root,
      LinearLayout container, MaterialButton submitButton) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.submitButton = submitButton;
  }
}
