/*
 * Inflates and binds one list row for a used pass whose LinearLayout root holds a ticket header
 * and an ExpandableLayout with payment and usage details. inflate checks eighteen children by id
 * in a fixed order and hands fifteen of them plus the root to the constructor. The constructor
 * also exposes four of those views under alternative names. The three-argument inflate reuses the
 * two-argument one and can then attach the row to its parent. getRoot gives access to the root it
 * attaches.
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
 * Fields ending in Layout are containers for a label-and-value pair or a section; the matching
 * Text fields are the value views inside them.
 */
public final class UsedPassItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout ticketLayout;

  /**
   * ExpandableLayout comes from the net.cachapa expandablelayout library and wraps the detail rows
   * that expandIcon is placed to toggle.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout paymentIdLayout;

  @NonNull
  public final LinearLayout paymentModeLayout;

  @NonNull
  public final LinearLayout usedOnLayout;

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
  public final TextView passNameText;
  public final TextView transactionDateText;
  public final ConstraintLayout headerLayout;
  public final MaterialButton viewPassButton;

  public UsedPassItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout ticketLayout, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView expandIcon, @NonNull LinearLayout paymentIdLayout,
      @NonNull LinearLayout paymentModeLayout, @NonNull LinearLayout usedOnLayout,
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
    this.usedOnLayout = usedOnLayout;
    this.fromText = fromText;
    this.paymentIdText = paymentIdText;
    this.paymentModeText = paymentModeText;
    this.purchasedOnText = purchasedOnText;
    this.toText = toText;
    this.fareText = fareText;
    this.transactionIdText = transactionIdText;
    this.usedOnText = usedOnText;
    // Each alias is the very same view object as its source: passNameText is fromText,
    // transactionDateText is purchasedOnText, headerLayout is ticketLayout and viewPassButton is
    // actionButton. Changing either name changes both.
    this.passNameText = this.fromText;
    this.transactionDateText = this.purchasedOnText;
    this.headerLayout = this.ticketLayout;
    this.viewPassButton = this.actionButton;
  }

  @NonNull
  public static UsedPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating with false uses parent only for layout params; the root is not added to parent
    // until the three-argument overload, if asked, does so.
    View root = inflater.inflate(R.layout.item_used_pass, parent, false);
    // id tracks the lookup in progress, so when a check breaks out of the block it still names the
    // first missing view.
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

      // imgMetroLogo is required to exist, but it is not passed on, so the binding keeps no
      // reference to it.
      id = R.id.imgMetroLogo;
      ImageView imgMetroLogo = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (imgMetroLogo == null) {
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

      // The purchased-on and transaction-id containers are required but not stored; only their
      // value TextViews reach the binding. The used-on container, by contrast, is kept as
      // usedOnLayout.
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

      // The value TextViews live inside the ll_ containers checked above; each is looked up from
      // root, so nesting depth does not matter to the lookup.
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

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown. Arguments are positional: llUsedOn fills usedOnLayout, purchasedOn fills
      // purchasedOnText, and swapping any two TextViews would compile but bind them wrongly.
      return new UsedPassItemBinding((LinearLayout) root, actionButton, clTicket, expandableLayout,
          ivCollapseExpand, llPaymentId, llPaymentMode, llUsedOn, fromText, paymentIdValue,
          paymentModeValue, purchasedOn, toText, fareText, transactionIdValue, usedOn);
    }
    // getResourceName turns the failing id into a full name, for example
    // "com.zenneto.nammametro:id/tv_used_on", and inflation ends with a NullPointerException
    // carrying it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }



  /**
   * Returns the same LinearLayout that inflate produced and cast. Callers hand it to a view holder
   * or add it to a parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached through the two-argument overload, then appends the root to parent
   * only when attachToParent is true. Because that inflation passed parent, the root already
   * carries layout params from parent, which addView keeps. If a required view is missing, the
   * exception is thrown before anything is added to parent.
   */
  @NonNull
  public static UsedPassItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    UsedPassItemBinding binding = inflate(inflater, parent);
    // With false the caller owns attaching, as a RecyclerView adapter must, since adding the row
    // here as well would give it two parents.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
