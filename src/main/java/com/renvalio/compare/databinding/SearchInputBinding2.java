/*
 * Abstract holder for a search screen's views: an icon, a search text field, a results list, and
 * included loading and error bindings. Each is set once by a subclass constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchInputBinding2 extends BaseDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final HeaderBinding errorLayout;

  @NonNull
  public final LottieViewBinding loadingLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * Parameter order differs from the other holders here, with the root first and the binding
   * component last, so subclasses must pass arguments in this order. Like PairedIncludeBinding, it
   * passes 2 to the base constructor.
   */
  public SearchInputBinding2(View _root, ImageView iconView, RecyclerView resultsList,
      LottieViewBinding loadingLayout, HeaderBinding errorLayout, TextInputEditText searchInput,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 2);
    this.iconView = iconView;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
  }
}
