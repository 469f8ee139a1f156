/*
 * Inflates one list row for an unused pass and binds its views, stopping at once when the layout
 * lacks a required view. inflate builds the view tree, looks up seven children by id in a fixed
 * order, and hands four of them plus the root to the constructor. The constructor also exposes
 * those same four views under a second set of names.
 */
package com.zenneto.nammametro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.android.material.button.MaterialButton;

public final class UnusedPassItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView fareText;

  // The same views under the names the holders and adapters use.
  public final MaterialButton tvEnterDetails;
  public final TextView tvProductName;
  public final TextView tvValidity;
  public final TextView tvTotalFare;

  public UnusedPassItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView fromText, @NonNull TextView toText,
      @NonNull TextView fareText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fromText = fromText;
    this.toText = toText;
    this.fareText = fareText;
    // These aliases are the same object references, so text set through tvProductName appears on
    // fromText, since both are one view.
    this.tvEnterDetails = this.actionButton;
    this.tvProductName = this.fromText;
    this.tvValidity = this.toText;
    this.tvTotalFare = this.fareText;
  }

  @NonNull
  public static UnusedPassItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing false inflates the row detached: the parent only supplies layout params, as a
    // RecyclerView adapter needs, because the RecyclerView attaches rows itself.
    View root = inflater.inflate(R.layout.item_un_used_pass, parent, false);
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // found missing.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton actionButton = (MaterialButton) ErrorLogger.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      // imgMetroLogo, ivTimer and tvDetails must be present, but they are not passed to the
      // constructor, so the binding has no field for them.
      id = R.id.imgMetroLogo;
      ImageView imgMetroLogo = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (imgMetroLogo == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = (TextView) ErrorLogger.findChildViewById(root, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView fromText = (TextView) ErrorLogger.findChildViewById(root, id);
      if (fromText == null) {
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

      // This cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new UnusedPassItemBinding((ConstraintLayout) root, actionButton, fromText, toText,
          fareText);
    }
    // getResourceName turns the numeric id into its full name, for example
    // "com.zenneto.nammametro:id/tv_to" when tv_to is absent, and that name goes into the
    // exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
