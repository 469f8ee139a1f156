/*
 * Abstract binding holding a single ImageView as a final field, set once by the constructor and
 * exposed directly to callers.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleImageBinding extends BaseDataBinding {
  public final ImageView image;

  public SimpleImageBinding(Object _bindingComponent, View _root,
      ImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }
}
