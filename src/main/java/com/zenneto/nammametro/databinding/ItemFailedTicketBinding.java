/*
 * Inflates the failed-ticket list row and keeps typed references to its header, its expandable
 * section, the toggle icon, from and to stations, fare, purchase date and payment fields. The
 * two-argument inflate creates the tree without attaching it and looks up each required id in
 * order, including two separate line ids. If one is missing, it throws with that id's name;
 * otherwise it passes the views to the constructor. The constructor also exposes clTicket and
 * ivCollapseExpand under second names, headerView and expandArrow. The three-argument inflate can
 * add the row to the parent.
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

import net.cachapa.expandablelayout.ExpandableLayout;

//========================================================================================
//  VIEW BINDING: ItemFailedTicketBinding  (item_failed_ticket.xml)
//========================================================================================
public final class ItemFailedTicketBinding {
  /**
   * Inflate casts the layout's root to LinearLayout, so the root element has to be one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clTicket;

  @NonNull
  public final ExpandableLayout expandableLayout;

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
  public final TextView tvPurchasedOnValue;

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
   * Fields are assigned in parameter order, and the alias fields are assigned last, after the
   * views they copy.
   */
  public ItemFailedTicketBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clTicket,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView ivCollapseExpand,
      @NonNull LinearLayout llPaymentId, @NonNull LinearLayout llPaymentMode,
      @NonNull TextView tvFrom, @NonNull TextView tvPaymentIdValue,
      @NonNull TextView tvPaymentModeValue, @NonNull TextView tvPurchasedOnValue,
      @NonNull TextView tvTo, @NonNull TextView tvTotalFare,
      @NonNull TextView tvTransactionIdValue) {
    this.root = root;
    this.clTicket = clTicket;
    this.expandableLayout = expandableLayout;
    this.ivCollapseExpand = ivCollapseExpand;
    this.llPaymentId = llPaymentId;
    this.llPaymentMode = llPaymentMode;
    this.tvFrom = tvFrom;
    this.tvPaymentIdValue = tvPaymentIdValue;
    this.tvPaymentModeValue = tvPaymentModeValue;
    this.tvPurchasedOnValue = tvPurchasedOnValue;
    this.tvTo = tvTo;
    this.tvTotalFare = tvTotalFare;
    this.tvTransactionIdValue = tvTransactionIdValue;
    // Placed after clTicket is set; reading it before that assignment would store null in this
    // final field.
    this.headerView = this.clTicket;
    // Copies ivCollapseExpand only after that field is set, so both names refer to one ImageView.
    this.expandArrow = this.ivCollapseExpand;
  }

  // BOILERPLATE INFLATE:
  @NonNull
  public static ItemFailedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so the returned root has parent-based layout params but no parent
    // yet.
    View root = inflater.inflate(R.layout.item_failed_ticket, parent, false);
    // Assigned before every lookup, so it always names the most recent id tried, which is the
    // failing one after a break.
    int id;
    // Lookups run top to bottom and stop at the first null, so with several ids missing, only the
    // earliest is reported.
    missingId: {
      id = R.id.cl_expand;
      // A view of the wrong class under this id throws ClassCastException here instead of reaching
      // the null check.
      ConstraintLayout clExpand = ((ConstraintLayout) ErrorLogger.findChildViewById(root, id));
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.cl_ticket;
      ConstraintLayout clTicket = ((ConstraintLayout) ErrorLogger.findChildViewById(root, id));
      if (clTicket == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ((ExpandableLayout) ErrorLogger.findChildViewById(root, id));
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imgMetroLogo;
      // Required like the rest, even though the binding keeps no field for it; a layout without
      // this id cannot be inflated.
      ImageView imgMetroLogo = ((ImageView) ErrorLogger.findChildViewById(root, id));
      if (imgMetroLogo == null) {
        break missingId;
      }

      id = R.id.iv_circle_end;
      ImageView ivCircleEnd = ((ImageView) ErrorLogger.findChildViewById(root, id));
      if (ivCircleEnd == null) {
        break missingId;
      }

      id = R.id.iv_circle_start;
      ImageView ivCircleStart = ((ImageView) ErrorLogger.findChildViewById(root, id));
      if (ivCircleStart == null) {
        break missingId;
      }

      id = R.id.iv_collapse_expand;
      ImageView ivCollapseExpand = ((ImageView) ErrorLogger.findChildViewById(root, id));
      if (ivCollapseExpand == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ((LinearLayout) ErrorLogger.findChildViewById(root, id));
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_payment_id;
      LinearLayout llPaymentId = ((LinearLayout) ErrorLogger.findChildViewById(root, id));
      if (llPaymentId == null) {
        break missingId;
      }

      id = R.id.ll_payment_mode;
      LinearLayout llPaymentMode = ((LinearLayout) ErrorLogger.findChildViewById(root, id));
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.ll_purchased_on;
      LinearLayout llPurchasedOn = ((LinearLayout) ErrorLogger.findChildViewById(root, id));
      if (llPurchasedOn == null) {
        break missingId;
      }

      id = R.id.ll_transaction_id;
      LinearLayout llTransactionId = ((LinearLayout) ErrorLogger.findChildViewById(root, id));
      if (llTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_details;
      ImageView tvDetails = ((ImageView) ErrorLogger.findChildViewById(root, id));
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_payment_id_value;
      TextView tvPaymentIdValue = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvPaymentIdValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode_value;
      TextView tvPaymentModeValue = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvPaymentModeValue == null) {
        break missingId;
      }

      id = R.id.tv_purchased_on_value;
      TextView tvPurchasedOnValue = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvPurchasedOnValue == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_total_fare;
      TextView tvTotalFare = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id_value;
      TextView tvTransactionIdValue = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvTransactionIdValue == null) {
        break missingId;
      }

      // Both view_line and viewLine are required here; each is fetched as a plain View, so its
      // type is never checked.
      id = R.id.view_line;
      View viewLine = ErrorLogger.findChildViewById(root, id);
      if (viewLine == null) {
        break missingId;
      }

      // Checked last, so if it is the only missing id, id ends on R.id.viewLine and the message
      // names viewLine.
      id = R.id.viewLine;
      View viewLine2 = ErrorLogger.findChildViewById(root, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Positional arguments: many are TextViews, so a reordering would compile and quietly bind
      // the wrong fields.
      return new ItemFailedTicketBinding((LinearLayout) root, clTicket, expandableLayout,
          ivCollapseExpand, llPaymentId, llPaymentMode, tvFrom, tvPaymentIdValue, tvPaymentModeValue,
          tvPurchasedOnValue, tvTo, tvTotalFare, tvTransactionIdValue);
    }
    // getResourceName returns package:type/entry, so a missing tv_from gives a message ending in
    // ":id/tv_from".
    String resourceName = root.getResources().getResourceName(id);
    // The row is rejected outright instead of being returned with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFailedTicketBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflation and all required-view checks finish before the parent is modified.
    ItemFailedTicketBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null here; addView appends the row after the parent's existing
      // children.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
