/*
 * Abstract base for a category tile binding. It keeps the image and title views handed to its
 * constructor and declares setters for a CHEGCategory and a TrendingCategoryHandler, plus a reset,
 * all of which a concrete subclass implements.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.TrendingCategoryHandler;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CategoryItemBinding3 extends BaseDataBinding {
    /** Read by the adapter that inflates this binding; it has no other use. */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * This is a blank final, so the static block below must assign it exactly once. It is set to 0
     * there and never changed afterwards.
     */
    public static final int DEFAULT_VALUE;

    // Variables
    public CHEGCategory category;
    public TrendingCategoryHandler categoryHandler;

    public final ShapeableImageView imageView;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

  public CategoryItemBinding3(View root, TextView titleText, ShapeableImageView imageView, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setCategory(CHEGCategory category);

  public abstract void setCategoryHandler(TrendingCategoryHandler categoryHandler);

  public abstract void resetCategory();
}
