package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.network.model.home.CHEGPopularSearch;

public abstract class PopularSearchBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public IndexedFunction mSuggestion;

  public final TextView titleView;

  /**
   * This is the home-package CHEGPopularSearch, not the search-package type of the same name.
   */
  public CHEGPopularSearch mPopularSearch;

  public PopularSearchBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(0, _root, _bindingComponent);
    this.titleView = titleView;
  }

  public abstract void setSuggestion(IndexedFunction suggestion);

  public abstract void setPopularSearch(CHEGPopularSearch popularSearch);
}
