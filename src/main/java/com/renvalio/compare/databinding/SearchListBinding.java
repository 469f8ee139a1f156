/*
 * Abstract binding for a search list screen: a back icon, a result RecyclerView, a text input, and
 * two included bindings for loading and empty states, all stored once in final fields.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchListBinding extends BaseDataBinding {
  public final ImageView backButton;

  public final LottieViewBinding loadingBinding;

  public final RecyclerView resultsList;

  public final HeaderBinding emptyStateBinding;

  public final TextInputEditText searchInput;

  public SearchListBinding(View _root, ImageView iconView, RecyclerView resultsList,
      LottieViewBinding loadingBinding, HeaderBinding emptyStateBinding,
      TextInputEditText searchInput, Object _bindingComponent) {
    // Passes 2 to BaseDataBinding where the other abstract bindings in this package pass 0.
    super(_bindingComponent, _root, 2);
    // The constructor parameter iconView is stored in the field backButton.
    this.backButton = iconView;
    this.loadingBinding = loadingBinding;
    this.resultsList = resultsList;
    this.emptyStateBinding = emptyStateBinding;
    this.searchInput = searchInput;
  }
}
