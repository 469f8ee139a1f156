/*
 * Declares a product item's title view and two bound variables, the product and a click handler,
 * held in public fields with abstract setters for a subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.LambdaHolder;
import com.renvalio.compare.network.model.search.CHEGProduct;

public abstract class ProductItemBinding extends BaseDataBinding {

  /**
   * Blank final, given the value 0 in the static block.
   */
  public static final int NONE;

  public final TextView titleText;

  public CHEGProduct mProduct;

  public LambdaHolder mClickHandler;

  static {
    NONE = 0;
  }

  public ProductItemBinding(Object _bindingComponent, View _root, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  public abstract void setProduct(CHEGProduct product);

  public abstract void setClickHandler(LambdaHolder clickHandler);
}
