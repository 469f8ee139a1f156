/*
 * Declares the views of a store card (the card, a logo image and a name text) plus two bound
 * variables, the store and a click handler. The setters and three refresh methods are abstract,
 * left to a subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.DiscountClickHandler;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StoreItemBinding2 extends BaseDataBinding {

  /**
   * Blank final, assigned 0 in the static block below.
   */
  public static final int NONE;

  public final MaterialCardView cardView;

  public final ShapeableImageView logoImage;

  public final AppCompatTextView nameText;

  public DiscountClickHandler mClickHandler;

  /**
   * Public and mutable; no code in this class writes it, so it stays null until setStore() in a
   * subclass or a caller sets it.
   */
  public CHEGStore mStore;

  static {
    NONE = 0;
  }

  public StoreItemBinding2(Object _bindingComponent, View _root, MaterialCardView cardView,
      ShapeableImageView logoImage, AppCompatTextView nameText) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  public abstract void setClickHandler(DiscountClickHandler clickHandler);

  public abstract void refreshImage();

  public abstract void setStore(CHEGStore store);

  public abstract void refreshTitle();

  public abstract void refreshPrice();
}
