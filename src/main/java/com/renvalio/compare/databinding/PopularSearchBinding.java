/*
 * Abstract binding for a layout with one TextView that holds two mutable variables, an
 * IndexedFunction and a home-model CHEGPopularSearch. Getters are defined here and the setters are
 * left abstract. The static inflate() builds an instance through DataBindingUtil.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.network.model.home.CHEGPopularSearch;

public abstract class PopularSearchBinding extends BaseDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public IndexedFunction mSuggestion;

  public IndexedFunction getSuggestion() {
      return mSuggestion;
  }


  public final TextView titleView;

  public CHEGPopularSearch mPopularSearch;

  public CHEGPopularSearch getPopularSearch() {
      return mPopularSearch;
  }


  public PopularSearchBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setSuggestion(IndexedFunction suggestion);

  public abstract void setPopularSearch(CHEGPopularSearch popularSearch);

  /** Inflates item_cheg_top_search_suggestion and binds it. */
  public static PopularSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // The generic result is cast to PopularSearchBinding here, so the layout's generated binding
      // must extend it or a ClassCastException is thrown. With attachToRoot false, root only
      // supplies layout parameters.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.renvalio.compare.LayoutIds.item_cheg_top_search_suggestion, root, attachToRoot);
  }
}
