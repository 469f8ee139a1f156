/*
 * Holds a logo and two text views for a trending categories item, plus two mutable variables, a
 * LambdaHolder and a CHEGTrendingCategories, which stay null until assigned; their setters are
 * left abstract for subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.LambdaHolder;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories;

public abstract class TrendingCategoriesBinding extends BaseDataBinding {
    /** Read by the adapter that inflates this binding; it has no other use. */
    public static final int COMPANION_MARKER = 0;

  public final ImageView logoView;

  public final TextView titleView;

  public final TextView subtitleView;

  public LambdaHolder mViewModel;

  public CHEGTrendingCategories mTrendingCategories;

  /**
   * Takes the root first and the binding component last, unlike the base constructor, and swaps
   * them back when calling super.
   */
  public TrendingCategoriesBinding(View _root, ImageView logoView, TextView titleView,
      TextView subtitleView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.logoView = logoView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static final int INCLUDE_ID = 0;

  public abstract void setViewModel(LambdaHolder viewModel);

  public abstract void setTrendingCategories(CHEGTrendingCategories trendingCategories);
}
