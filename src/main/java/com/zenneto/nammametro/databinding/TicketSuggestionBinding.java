package com.zenneto.nammametro.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Binds item_ticket_suggestion, a recent route card. The suggestion adapter looks the views up
 * itself; the whole card is rootView and btnAction is the tappable card inside it.
 */
public final class TicketSuggestionBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView btnAction;

  @NonNull
  public final ImageView imgMetroLogo;

  @NonNull
  public final TextView tvFromStation;

  @NonNull
  public final TextView tvToStation;

  public TicketSuggestionBinding(@NonNull CardView rootView, @NonNull CardView btnAction,
      @NonNull ImageView imgMetroLogo, @NonNull TextView tvFromStation,
      @NonNull TextView tvToStation) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgMetroLogo = imgMetroLogo;
    this.tvFromStation = tvFromStation;
    this.tvToStation = tvToStation;
  }
}
