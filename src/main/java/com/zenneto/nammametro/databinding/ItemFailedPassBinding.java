/*
 * Inflates the failed-pass list row and keeps typed references to its header, its expandable
 * section, the toggle icon, route and fare text, and payment and transaction fields. The
 * two-argument inflate builds the tree detached from the parent, looks up each required id in
 * order, and throws an exception naming the first id it cannot find. The constructor also sets
 * headerView and expandArrow to the same objects as clPass and ivCollapseExpand, so code using
 * either name reaches one view. The three-argument inflate can add the finished row to the parent.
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
//  VIEW BINDING: ItemFailedPassBinding  (item_failed_pass.xml)
//========================================================================================
public final class ItemFailedPassBinding {
  /**
   * The inflated layout's root element must be a LinearLayout, because inflate casts it to one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clPass;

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
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTransactionIdValue;

  // The same views under the names the holders and adapters use.
  public final ConstraintLayout headerView;
  public final ImageView expandArrow;

  /**
   * Takes the views in a fixed order shared with inflate; the values are stored as given, with no
   * null checks.
   */
  public ItemFailedPassBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clPass,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView ivCollapseExpand,
      @NonNull LinearLayout llPaymentId, @NonNull LinearLayout llPaymentMode,
      @NonNull TextView tvFrom, @NonNull TextView tvPaymentIdValue,
      @NonNull TextView tvPaymentModeValue, @NonNull TextView tvPurchasedOnValue,
      @NonNull TextView tvTotalFare, @NonNull TextView tvTransactionIdValue) {
    this.root = root;
    this.clPass = clPass;
    this.expandableLayout = expandableLayout;
    this.ivCollapseExpand = ivCollapseExpand;
    this.llPaymentId = llPaymentId;
    this.llPaymentMode = llPaymentMode;
    this.tvFrom = tvFrom;
    this.tvPaymentIdValue = tvPaymentIdValue;
    this.tvPaymentModeValue = tvPaymentModeValue;
    this.tvPurchasedOnValue = tvPurchasedOnValue;
    this.tvTotalFare = tvTotalFare;
    this.tvTransactionIdValue = tvTransactionIdValue;
    // Must run after clPass is assigned; assigning it earlier would copy null into the final
    // field.
    this.headerView = this.clPass;
    // Same ordering rule: it reads ivCollapseExpand, which is set a few lines above.
    this.expandArrow = this.ivCollapseExpand;
  }

  // BOILERPLATE INFLATE:
  @NonNull
  public static ItemFailedPassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false: parent only provides layout params, and adding the row is done
    // separately.
    View root = inflater.inflate(R.layout.item_failed_pass, parent, false);
    // Updated before each lookup so that, after a break, it identifies the failing view for the
    // error message.
    int id;
    // A single null result jumps past the return to the throw; checks run top to bottom, so the
    // first missing id is the one reported.
    missingId: {
      id = R.id.cl_expand;
      ConstraintLayout clExpand = ((ConstraintLayout) ErrorLogger.findChildViewById(root, id));
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.cl_pass;
      // If a view with this id is not a ConstraintLayout, the cast throws ClassCastException
      // before the null check runs.
      ConstraintLayout clPass = ((ConstraintLayout) ErrorLogger.findChildViewById(root, id));
      if (clPass == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ((ExpandableLayout) ErrorLogger.findChildViewById(root, id));
      if (expandableLayout == null) {
        break missingId;
      }

      // Views looked up only for this check still have to exist; if one is absent, inflation fails
      // even though the binding has no field for it.
      id = R.id.imgMetroLogo;
      ImageView imgMetroLogo = ((ImageView) ErrorLogger.findChildViewById(root, id));
      if (imgMetroLogo == null) {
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

      // Fetched as a plain View, so the element's type does not matter, only that the id is
      // present.
      id = R.id.viewLine;
      View viewLine = ErrorLogger.findChildViewById(root, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments are passed by position; swapping two TextViews here would compile but bind the
      // wrong text fields.
      return new ItemFailedPassBinding((LinearLayout) root, clPass, expandableLayout, ivCollapseExpand,
          llPaymentId, llPaymentMode, tvFrom, tvPaymentIdValue, tvPaymentModeValue, tvPurchasedOnValue,
          tvTotalFare, tvTransactionIdValue);
    }
    // For example, if only viewLine is missing, every earlier lookup succeeds, id ends on
    // R.id.viewLine, and the message ends in ":id/viewLine".
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFailedPassBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached first, so the required-view checks finish before the parent is
    // touched.
    ItemFailedPassBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Needs a non-null parent on this branch; the row becomes parent's last child.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
