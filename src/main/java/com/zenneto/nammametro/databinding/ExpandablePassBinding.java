/*
 * Holds the views of one pending ticket row and has no inflate or bind of its own. Its caller
 * finds the views and passes them to the constructor. The constructor stores them and also exposes
 * clPendingTicket and ivCollapseExpand under the shared names headerView and expandArrow, which
 * pass code reads.
 */
package com.zenneto.nammametro.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds item_pending_ticket, a ticket whose payment is still pending. The ticket adapter looks the
 * views up itself and passes the layout root both as rootView and as the clickable header.
 */
public final class ExpandablePassBinding {
  /**
   * The row's outer layout, stored exactly as the caller passed it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The row's header layout; headerView refers to this same object. When a caller passes one view
   * as both rootView and clPendingTicket, rootView, clPendingTicket and headerView are all one
   * view.
   */
  @NonNull
  public final ConstraintLayout clPendingTicket;

  /**
   * A view from the net.cachapa expandablelayout library that holds the part of the row that
   * expands and collapses.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * The icon also exposed as expandArrow.
   */
  @NonNull
  public final ImageView ivCollapseExpand;

  @NonNull
  public final LinearLayout llPaymentId;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPaymentIdValue;

  @NonNull
  public final TextView tvPaymentModeValue;

  @NonNull
  public final TextView tvPendingPurchasedOnValue;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTransactionIdValue;

  // The same views under the names the holders and adapters use.
  public final ConstraintLayout headerView;
  public final ImageView expandArrow;

  /**
   * Takes the header and its arrow only once each. The aliases are derived from them, so callers
   * cannot hand in a different header or arrow.
   */
  public ExpandablePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPendingTicket, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView ivCollapseExpand, @NonNull LinearLayout llPaymentId,
      @NonNull LinearLayout llPaymentMode, @NonNull TextView tvFrom,
      @NonNull TextView tvPaymentIdValue, @NonNull TextView tvPaymentModeValue,
      @NonNull TextView tvPendingPurchasedOnValue, @NonNull TextView tvTo, @NonNull TextView tvTotalFare,
      @NonNull TextView tvTransactionIdValue) {
    this.rootView = rootView;
    this.clPendingTicket = clPendingTicket;
    this.expandableLayout = expandableLayout;
    this.ivCollapseExpand = ivCollapseExpand;
    this.llPaymentId = llPaymentId;
    this.llPaymentMode = llPaymentMode;
    this.tvFrom = tvFrom;
    this.tvPaymentIdValue = tvPaymentIdValue;
    this.tvPaymentModeValue = tvPaymentModeValue;
    this.tvPendingPurchasedOnValue = tvPendingPurchasedOnValue;
    this.tvTo = tvTo;
    this.tvTotalFare = tvTotalFare;
    this.tvTransactionIdValue = tvTransactionIdValue;
    // All fields are final and assigned here, so headerView always equals clPendingTicket and
    // expandArrow always equals ivCollapseExpand for the life of the object.
    this.headerView = this.clPendingTicket;
    this.expandArrow = this.ivCollapseExpand;
  }
}
