/*
 * Abstract binding for a trending categories item with a title and a container frame, with public
 * fields for the categories model and a click handler that match its two abstract setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ClickHandler;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories;

public abstract class TrendingCategoryBinding extends BaseDataBinding {

  /**
   * Assigned 0 in the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  public final TextView titleText;
  public final FrameLayout container;

	public ClickHandler clickHandler;

  public CHEGTrendingCategories categories;

  static {
      DEFAULT_VALUE = 0;
  }

    /**
     * Passes 0 as the superclass's third argument; both views are stored as given.
     */
    public TrendingCategoryBinding(final Object Component, final View Root,
                                   final TextView titleText, final FrameLayout container) {
        super(Component, Root, 0);
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setCategories(final CHEGTrendingCategories Categories);

    public abstract void setClickHandler(final ClickHandler ClickHandler);
}
