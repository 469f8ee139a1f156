/*
 * Declares the views of a popular-search item (a keyword text inside a frame container) plus two
 * bound variables, the search entry and a click handler, which subclass setters write.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.network.model.home.CHEGPopularSearch;

public abstract class PopularSearchItemBinding2 extends BaseDataBinding {

  /**
   * Blank final, assigned 0 in the static block below.
   */
  public static final int NONE;

  public final TextView keywordText;

  public final FrameLayout container;

  public CHEGPopularSearch mPopularSearch;

  /**
   * Stored as given, and the implementing subclass reads it when a click arrives rather than at
   * bind time.
   */
  public IndexedFunction mClickHandler;

  static {
    NONE = 0;
  }

  public PopularSearchItemBinding2(Object _bindingComponent, View _root, TextView keywordText,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.keywordText = keywordText;
    this.container = container;
  }

  public abstract void setPopularSearch(CHEGPopularSearch popularSearch);

  public abstract void setClickHandler(IndexedFunction clickHandler);
}
