/*
 * Gathers the twenty views of a search screen: a toolbar with back and close icons, a card with a
 * search input and its search and clear icons, a results list with an empty-state text, and text
 * views for a subtitle, hint, label, price, fare, date, status and details, plus a plain edit text
 * and a submit button. The constructor only assigns fields; it finds nothing by id and checks
 * nothing, so whoever builds the object must pass the right views in the right places.
 */
package com.zenneto.nammametro.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchScreenBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * searchInput is a material TextInputEditText, while editText below is a separate plain
   * EditText; text typed in one is not seen in the other.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailsText;

  /**
   * The root ConstraintLayout is not kept, whereas contentLayout is an inner layout that is. Ten
   * parameters are TextViews and are matched only by position, so swapping two of them compiles
   * but binds the wrong view.
   */
  public SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView card, @NonNull ImageView backIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView searchIcon, @NonNull ImageView clearIcon,
      @NonNull RecyclerView resultsList, @NonNull TextView emptyText, @NonNull TextView subtitleText,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText searchInput, @NonNull TextView hintText,
      @NonNull TextView labelText, @NonNull EditText editText, @NonNull TextView priceText,
      @NonNull TextView fareText, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull TextView detailsText) {
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.card = card;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.hintText = hintText;
    this.labelText = labelText;
    this.editText = editText;
    this.priceText = priceText;
    this.fareText = fareText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailsText = detailsText;
  }

}
