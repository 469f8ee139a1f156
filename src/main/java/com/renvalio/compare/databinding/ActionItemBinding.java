/*
 * Declares the view fields of an item with a title, subtitle, icon, price text and action button,
 * and leaves two update methods for a subclass to implement.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActionItemBinding extends BaseDataBinding {

  /**
   * Blank final, assigned 0 by the static block below rather than at its declaration.
   */
  public static final int NONE;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ShapeableImageView iconImage;

  public final TextView priceText;

  public final MaterialButton actionButton;

  static {
    NONE = 0;
  }

  public ActionItemBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, ShapeableImageView iconImage, TextView priceText,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.actionButton = actionButton;
  }

  /**
   * Abstract with no body here, so what each update touches is decided entirely by the
   * implementing subclass.
   */
  public abstract void updateState();

  public abstract void updateIcon();
}
