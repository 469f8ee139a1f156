/*
 * Abstract binding for a popular-search row: one suggestion TextView, plus suggestion and
 * SuggestionClickHandler fields whose setters a concrete subclass implements.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.search.CHEGPopularSearchSuggestion;

public abstract class PopularSearchItemBinding3 extends BaseDataBinding {
  public static final int NONE;

  public final TextView suggestionText;

  /**
   * Public and mutable, so it can be changed without going through setSuggestion.
   */
  public CHEGPopularSearchSuggestion suggestion;

  public com.renvalio.compare.SuggestionClickHandler handler;

  static {
    NONE = 0;
  }

  public PopularSearchItemBinding3(Object _bindingComponent, View _root,
      TextView suggestionText) {
    super(_bindingComponent, _root, 0);
    this.suggestionText = suggestionText;
  }

  public abstract void setSuggestion(CHEGPopularSearchSuggestion suggestion);

  public abstract void setHandler(com.renvalio.compare.SuggestionClickHandler handler);
}
