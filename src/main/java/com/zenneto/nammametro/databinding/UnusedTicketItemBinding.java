/*
 * Inflates one list row for an unused ticket and binds its views, stopping at the first required
 * view the layout lacks. inflate looks up eleven children by id in a fixed order. Eight of them,
 * plus the root, are passed to the constructor; the other three only have to exist. Unlike the
 * pass row, this binding keeps the details and status texts and both circle icons, and has no
 * alias fields.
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

public final class UnusedTicketItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView endCircleIcon;

  @NonNull
  public final ImageView startCircleIcon;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView fareText;

  public UnusedTicketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView endCircleIcon,
      @NonNull ImageView startCircleIcon, @NonNull TextView detailsText, @NonNull TextView fromText,
      @NonNull TextView statusText, @NonNull TextView toText, @NonNull TextView fareText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.endCircleIcon = endCircleIcon;
    this.startCircleIcon = startCircleIcon;
    this.detailsText = detailsText;
    this.fromText = fromText;
    this.statusText = statusText;
    this.toText = toText;
    this.fareText = fareText;
  }

  @NonNull
  public static UnusedTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing false keeps the row detached, with layout params taken from parent, so a
    // RecyclerView can attach it itself.
    View root = inflater.inflate(R.layout.item_un_used_ticket, parent, false);
    // After a break, id still holds the id of the failed lookup, which the error message below
    // reports.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton actionButton = (MaterialButton) ErrorLogger.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      // imgMetroLogo, ivTimer and viewLine are required here but are not handed to the
      // constructor, so no field refers to them.
      id = R.id.imgMetroLogo;
      ImageView imgMetroLogo = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (imgMetroLogo == null) {
        break missingId;
      }

      // The end circle is looked up before the start circle and passed in that order, matching the
      // constructor's endCircleIcon then startCircleIcon parameters.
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

      id = R.id.iv_timer;
      ImageView ivTimer = (ImageView) ErrorLogger.findChildViewById(root, id);
      if (ivTimer == null) {
        break missingId;
      }

      // Here tvDetails is kept as detailsText, whereas the pass row checks the same id without
      // storing it.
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

      id = R.id.tv_status;
      TextView statusText = (TextView) ErrorLogger.findChildViewById(root, id);
      if (statusText == null) {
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

      // view_line is fetched as a plain View, so it may be of any widget type; only its presence
      // matters.
      id = R.id.view_line;
      View viewLine = ErrorLogger.findChildViewById(root, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown. Arguments are matched by position, so their order must follow the
      // constructor's.
      return new UnusedTicketItemBinding((ConstraintLayout) root, actionButton, ivCircleEnd,
          ivCircleStart, tvDetails, fromText, statusText, toText, fareText);
    }
    // The id of the first missing view becomes its resource name, such as
    // "com.zenneto.nammametro:id/tv_status", and the row fails with a NullPointerException
    // carrying that name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
