/*
 * Abstract binding for an offer card: it keeps the store name, image, card, discount, code and
 * expiry views as final fields, and exposes offer and handler fields whose setters are left to a
 * concrete subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.home.CHEGOffer;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class OfferCardBinding3 extends BaseDataBinding {
  public static final int NONE;

  public final TextView storeName;

  public final ShapeableImageView offerImage;

  public final MaterialCardView offerCard;

  public final TextView discountText;

  public final TextView codeText;

  public final TextView expiryText;

  /**
   * Public and not final, so anything holding the binding can read or replace it without going
   * through setOffer.
   */
  public CHEGOffer offer;

  public com.renvalio.compare.ActionHolder handler;

  static {
    NONE = 0;
  }

  public OfferCardBinding3(Object _bindingComponent, View _root,
      TextView storeName, ShapeableImageView offerImage, MaterialCardView offerCard,
      TextView discountText, TextView codeText, TextView expiryText) {
    super(_bindingComponent, _root, 0);
    this.storeName = storeName;
    this.offerImage = offerImage;
    this.offerCard = offerCard;
    this.discountText = discountText;
    this.codeText = codeText;
    this.expiryText = expiryText;
  }

  /**
   * Implemented by the concrete binding, which maps the offer onto the six views.
   */
  public abstract void setOffer(CHEGOffer offer);

  public abstract void setHandler(com.renvalio.compare.ActionHolder handler);
}
