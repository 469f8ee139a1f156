/*
 * Abstract binding for a category item that keeps a name text and a shaped icon image, plus
 * mutable fields for a CHEGCategory and a TrendingCategoryHandler whose setters are left to
 * subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.TrendingCategoryHandler;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CategoryItemBinding extends BaseDataBinding {
  public static final int NO_POSITION;

  public CHEGCategory category;

  public TrendingCategoryHandler viewModel;

  public final TextView nameText;

  public final ShapeableImageView iconImage;

  static {
    // Because NO_POSITION is assigned here and not at its declaration, it is not a compile-time
    // constant, so other classes read it at run time and do not inline it.
    NO_POSITION = 0;
  }

  public CategoryItemBinding(View _root, TextView nameText,
      ShapeableImageView iconImage, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.iconImage = iconImage;
  }

  public abstract void setCategory(CHEGCategory category);

  public abstract void setViewModel(TrendingCategoryHandler viewModel);
}
