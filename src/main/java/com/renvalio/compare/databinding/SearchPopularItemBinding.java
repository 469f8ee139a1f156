/*
 * Abstract binding for a layout with two TextViews and two mutable variables, an IndexedFunction
 * and a search-model CHEGPopularSearch, which are read through getters here and set through
 * abstract setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.network.model.search.CHEGPopularSearch;

public abstract class SearchPopularItemBinding extends BaseDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public IndexedFunction mSuggestion;

  public IndexedFunction getSuggestion() {
      return mSuggestion;
  }


  public final TextView titleView;

  public final TextView subtitleView;

  public CHEGPopularSearch mPopularSearch;

  public CHEGPopularSearch getPopularSearch() {
      return mPopularSearch;
  }


  /**
   * Unlike the sibling bindings, this constructor takes the root first and the binding component
   * last; the component is still forwarded to the base as its first argument.
   */
  public SearchPopularItemBinding(View _root, TextView titleView, TextView subtitleView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setSuggestion(IndexedFunction suggestion);

  public abstract void setPopularSearch(CHEGPopularSearch popularSearch);
}
