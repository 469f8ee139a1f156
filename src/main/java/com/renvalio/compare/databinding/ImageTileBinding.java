package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract binding holding an image and its container. It declares no variables or setters.
 */
public abstract class ImageTileBinding extends ViewDataBinding {
  public static final int NONE;

  public final ShapeableImageView image;

  public final ConstraintLayout container;

  static {
    // Assigned in the static block, so NONE is not inlined into callers.
    NONE = 0;
  }

  public ImageTileBinding(Object _bindingComponent, View _root,
      ShapeableImageView image, ConstraintLayout container) {
    super(0, _root, _bindingComponent);
    this.image = image;
    this.container = container;
  }
}
