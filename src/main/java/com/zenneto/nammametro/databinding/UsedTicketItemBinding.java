/*
 * Inflates and binds one list row for a used ticket: a LinearLayout root with a ticket header
 * showing stations and fare, and an ExpandableLayout holding payment and usage details. inflate
 * checks twenty children by id in a fixed order and passes fourteen of them plus the root to the
 * constructor. The constructor exposes five of those views again under station, date, header and
 * button names. The three-argument inflate wraps the two-argument one to attach the row on
 * request. getRoot returns the root that is attached.
 */
package com.zenneto.nammametro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.android.material.button.MaterialButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Unlike the used-pass row, this binding has no usedOnLayout field; usedOnText is kept, but its
 * container is only checked.
 */
public final class UsedTicketItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout ticketLayout;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout paymentIdLayout;

  @NonNull
  public final LinearLayout paymentModeLayout;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView paymentIdText;

  @NonNull
  public final TextView paymentModeText;

  @NonNull
  public final TextView purchasedOnText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final TextView transactionIdText;

  @NonNull
  public final TextView usedOnText;

  // The same views under the names the holders and adapters use.
  public final TextView sourceStationText;
  public final TextView destinationStationText;
  public final TextView transactionDateText;
  public final ConstraintLayout headerLayout;
  public final MaterialButton viewTicketButton;

  public UsedTicketItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout ticketLayout,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView expandIcon,
      @NonNull LinearLayout paymentIdLayout, @NonNull LinearLayout paymentModeLayout,
      @NonNull TextView fromText, @NonNull TextView paymentIdText,
      @NonNull TextView paymentModeText, @NonNull TextView purchasedOnText,
      @NonNull TextView toText, @NonNull TextView fareText, @NonNull TextView transactionIdText,
      @NonNull TextView usedOnText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.ticketLayout = ticketLayout;
    this.expandableLayout = expandableLayout;
    this.expandIcon = expandIcon;
    this.paymentIdLayout = paymentIdLayout;
    this.paymentModeLayout = paymentModeLayout;
    this.fromText = fromText;
    this.paymentIdText = paymentIdText;
    this.paymentModeText = paymentModeText;
    this.purchasedOnText = purchasedOnText;
    this.toText = toText;
    this.fareText = fareText;
    this.transactionIdText = transactionIdText;
    this.usedOnText = usedOnText;
    // Each alias points at the same view as its source: sourceStationText is fromText,
    // destinationStationText is toText, transactionDateText is purchasedOnText, headerLayout is
    // ticketLayout and viewTicketButton is actionButton. Text set under either name lands on one
    // view.
    this.sourceStationText = this.fromText;
    this.destinationStationText = this.toText;
    this.transactionDateText = this.purchasedOnText;
    this.headerLayout = this.ticketLayout;
    this.viewTicketButton = this.actionButton;
  }

  @NonNull
  public static UsedTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // false keeps the new row out of parent; parent is used only to produce fitting layout params.
    View root = inflater.inflate(R.layout.item_used_ticket, parent, false);
    // id is overwritten before each lookup, so after a break it identifies the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton actionButton = (MaterialButton) ErrorLogger.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cl_ticket;
      ConstraintLayout clTicket = (ConstraintLayout) ErrorLogger.findChildViewById(root, id);
      if (clTicket == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = (ExpandableLayout) ErrorLogger.findChildViewById(root, id);
      if (expandableLayout == null) {
        break missingId;
      }

      // imgMetroLogo, both circle icons and the view_line view must exist, but none of them is
      // passed to the constructor, so the binding holds no reference to them.
      id = R.id.imgMetroLogo;
      ImageView imgMetroLogo = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (imgMetroLogo == null) {
        break missingId;
      }

      id = R.id.iv_circle_end;
      ImageView ivCircleEnd = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (ivCircleEnd == null) {
        break missingId;
      }

      id = R.id.iv_circle_start;
      ImageView ivCircleStart = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (ivCircleStart == null) {
        break missingId;
      }

      id = R.id.iv_collapse_expand;
      ImageView ivCollapseExpand = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (ivCollapseExpand == null) {
        break missingId;
      }

      id = R.id.ll_payment_id;
      LinearLayout llPaymentId = (LinearLayout) ErrorLogger.findChildViewById(root, id);
      if (llPaymentId == null) {
        break missingId;
      }

      id = R.id.ll_payment_mode;
      LinearLayout llPaymentMode = (LinearLayout) ErrorLogger.findChildViewById(root, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.ll_purchased_on;
      LinearLayout llPurchasedOn = (LinearLayout) ErrorLogger.findChildViewById(root, id);
      if (llPurchasedOn == null) {
        break missingId;
      }

      id = R.id.ll_transaction_id;
      LinearLayout llTransactionId = (LinearLayout) ErrorLogger.findChildViewById(root, id);
      if (llTransactionId == null) {
        break missingId;
      }

      // ll_used_on is required here, yet the constructor has no parameter for it; only its
      // tv_used_on text view is kept.
      id = R.id.ll_used_on;
      LinearLayout llUsedOn = (LinearLayout) ErrorLogger.findChildViewById(root, id);
      if (llUsedOn == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView fromText = (TextView) ErrorLogger.findChildViewById(root, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.tv_payment_id_value;
      TextView paymentIdValue = (TextView) ErrorLogger.findChildViewById(root, id);
      if (paymentIdValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode_value;
      TextView paymentModeValue = (TextView) ErrorLogger.findChildViewById(root, id);
      if (paymentModeValue == null) {
        break missingId;
      }

      id = R.id.tv_purchased_on;
      TextView purchasedOn = (TextView) ErrorLogger.findChildViewById(root, id);
      if (purchasedOn == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView toText = (TextView) ErrorLogger.findChildViewById(root, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_total_fare;
      TextView fareText = (TextView) ErrorLogger.findChildViewById(root, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id_value;
      TextView transactionIdValue = (TextView) ErrorLogger.findChildViewById(root, id);
      if (transactionIdValue == null) {
        break missingId;
      }

      id = R.id.tv_used_on;
      TextView usedOn = (TextView) ErrorLogger.findChildViewById(root, id);
      if (usedOn == null) {
        break missingId;
      }

      // view_line is fetched as a plain View, so its widget type is not checked; only its presence
      // is.
      id = R.id.view_line;
      View viewLine = ErrorLogger.findChildViewById(root, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, or ClassCastException is thrown. Arguments are
      // positional: fromText and toText become the source and destination aliases, so passing them
      // in the other order would swap the two stations without any compile error.
      return new UsedTicketItemBinding((LinearLayout) root, actionButton, clTicket,
          expandableLayout, ivCollapseExpand, llPaymentId, llPaymentMode, fromText, paymentIdValue,
          paymentModeValue, purchasedOn, toText, fareText, transactionIdValue, usedOn);
    }
    // The failing id is turned into its resource name, for example
    // "com.zenneto.nammametro:id/view_line", and a NullPointerException carrying that name ends
    // inflation.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }



  /**
   * Returns the same LinearLayout that inflate produced, the view a holder or parent takes
   * ownership of.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the detached two-argument inflate, then adds the root to the end of parent only
   * when attachToParent is true. The root keeps the layout params generated from parent during
   * inflation. If a required view is missing, the exception comes first and parent is left
   * unchanged.
   */
  @NonNull
  public static UsedTicketItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    UsedTicketItemBinding binding = inflate(inflater, parent);
    // Passing false leaves attaching to the caller; a RecyclerView adapter must do this, because
    // the RecyclerView adds rows itself and a view cannot have two parents.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
