/*
 * Holds the four views of a card layout in final fields: a logo image, a shaped avatar image, and
 * title and subtitle texts. The constructor passes the binding component and root to
 * BaseDataBinding with 0, then stores each view once.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardImageBinding extends BaseDataBinding {
  public final ImageView logoImage;

  public final ShapeableImageView avatarImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public CardImageBinding(Object _bindingComponent, View _root, ImageView logoImage,
      ShapeableImageView avatarImage, TextView titleText,
      TextView subtitleText) {
    // The super call must come first, so the final view fields are only assigned after
    // BaseDataBinding is set up.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
