/*
 * Inflates the expired-ticket list row and keeps typed references to the views that callers fill
 * in: route, fare, purchase and expiry dates, payment details, the expandable section and its
 * toggle icon. The two-argument inflate builds the view tree detached from the parent and looks up
 * each required id in a fixed order. It then either hands the found views to the constructor or
 * throws an exception naming the first id that was not found. The three-argument inflate wraps it
 * and can add the row to the parent, and getRoot returns the top LinearLayout.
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
//  VIEW BINDING: ItemExpiredTicketBinding  (item_expired_ticket.xml)
//========================================================================================
public final class ItemExpiredTicketBinding {
  /**
   * Top of the inflated tree; the cast in inflate needs the layout's root element to be a
   * LinearLayout, or it throws ClassCastException.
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
  public final TextView tvExpiredOnValue;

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

  public ItemExpiredTicketBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clTicket, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView ivCollapseExpand, @NonNull LinearLayout llPaymentId,
      @NonNull LinearLayout llPaymentMode, @NonNull TextView tvExpiredOnValue,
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
    this.tvExpiredOnValue = tvExpiredOnValue;
    this.tvFrom = tvFrom;
    this.tvPaymentIdValue = tvPaymentIdValue;
    this.tvPaymentModeValue = tvPaymentModeValue;
    this.tvPurchasedOnValue = tvPurchasedOnValue;
    this.tvTo = tvTo;
    this.tvTotalFare = tvTotalFare;
    this.tvTransactionIdValue = tvTransactionIdValue;
  }

  // BOILERPLATE INFLATE:
  @NonNull
  public static ItemExpiredTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params for the root and the row is not
    // added here; adding it is left to the three-argument inflate or the caller.
    View root = inflater.inflate(R.layout.item_expired_ticket, parent, false);
    // Set before every lookup, so when the block is left early it still holds the id that failed.
    int id;
    // Any null lookup breaks out of this labeled block and falls through to the throw below;
    // reaching the return means every listed id was found.
    missingId: {
      id = R.id.cl_expand_;
      // The cast is checked only at runtime: a view found under this id but of another type throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout clExpand_ = ((ConstraintLayout) ErrorLogger.findChildViewById(root, id));
      if (clExpand_ == null) {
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
      // Lookups whose result the binding does not keep still make inflation fail when the id is
      // absent, so the layout must contain them all.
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

      id = R.id.ll_msg;
      LinearLayout llMsg = ((LinearLayout) ErrorLogger.findChildViewById(root, id));
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_on;
      LinearLayout llOn = ((LinearLayout) ErrorLogger.findChildViewById(root, id));
      if (llOn == null) {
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

      id = R.id.ll_purchased;
      LinearLayout llPurchased = ((LinearLayout) ErrorLogger.findChildViewById(root, id));
      if (llPurchased == null) {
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

      id = R.id.tv_expired_on_value;
      TextView tvExpiredOnValue = ((TextView) ErrorLogger.findChildViewById(root, id));
      if (tvExpiredOnValue == null) {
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

      id = R.id.view_line;
      // With no cast, a view of any type satisfies this check.
      View viewLine = ErrorLogger.findChildViewById(root, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly; many arguments are TextViews, so
      // two swapped values would still compile and bind the wrong views.
      return new ItemExpiredTicketBinding((LinearLayout) root, clTicket, expandableLayout,
          ivCollapseExpand, llPaymentId, llPaymentMode, tvExpiredOnValue, tvFrom, tvPaymentIdValue,
          tvPaymentModeValue, tvPurchasedOnValue, tvTo, tvTotalFare, tvTransactionIdValue);
    }
    // getResourceName gives the id as package:type/entry; for example, if only tv_to is missing,
    // every earlier check passes and the message ends in ":id/tv_to".
    String resourceName = root.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExpiredTicketBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The row is always inflated detached first, so every missing-view check runs before anything
    // is added to parent.
    ItemExpiredTicketBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null on this branch; the view is appended as parent's last child.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
