/*
 * Abstract binding holding a shapeable image and its ConstraintLayout container, with static
 * inflate helpers that hand layout inflation to DataBindingUtil.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTileBinding extends BaseDataBinding {
  public static final int NONE;

  public final ShapeableImageView image;

  public final ConstraintLayout container;

  static {
    NONE = 0;
  }

  public ImageTileBinding(Object _bindingComponent, View _root,
      ShapeableImageView image, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.container = container;
  }

  /** Inflates rewards_activitated_dialog_layout and binds it. */
  public static ImageTileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // The generic result type is inferred from this return type, so the layout's generated
      // binding must be an ImageTileBinding or the cast here throws ClassCastException.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.renvalio.compare.LayoutIds.rewards_activitated_dialog_layout, root, attachToRoot);
  }

  public static ImageTileBinding inflate(android.view.LayoutInflater inflater) {
      // With no parent and attachToRoot false, the caller must attach the returned root view
      // itself.
      return inflate(inflater, null, false);
  }
}
