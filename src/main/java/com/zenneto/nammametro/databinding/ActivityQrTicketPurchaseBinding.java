/*
 * Connects the QR ticket purchase layout to typed view fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required id under that root through
 * ErrorLogger.findChildViewById, in a fixed sequence, and passes the found views to the
 * constructor. A labelled block lets any failed lookup jump straight to one exception that names
 * the missing id. The binding only stores references and keeps no state besides the views.
 */
package com.zenneto.nammametro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.logs.ErrorLogger;

/**
 * Binds activity_qr_ticket_purchase: stations with the swap icon, passenger count, travel date,
 * the fare button, route suggestions, and the loader and dim layers shown while a request or the
 * confirm dialog is open.
 */
public final class ActivityQrTicketPurchaseBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it, and it is the view to
   * place on screen.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout clTravelDate;
  @NonNull
  public final CardView cvProceed;
  @NonNull
  public final View dialogBackground;
  @NonNull
  public final ImageView imgPurchaseQrBack;
  @NonNull
  public final ImageView ivPassengerAdd;
  @NonNull
  public final ImageView ivPassengerMinus;
  @NonNull
  public final ImageView ivSwapSourceDestination;
  @NonNull
  public final ConstraintLayout loaderLayout;
  @NonNull
  public final RecyclerView rvSuggestions;
  @NonNull
  public final TextView textFareCheckFromStation;
  @NonNull
  public final TextView textFareCheckToStation;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final Button btnCheckFare;
  @NonNull
  public final TextView tvDestStation;
  @NonNull
  public final TextView tvPassengerCount;
  @NonNull
  public final TextView tvPassengerTitle;
  @NonNull
  public final TextView tvSrcStation;
  @NonNull
  public final TextView tvSuggestion;
  @NonNull
  public final TextView tvToday;
  @NonNull
  public final TextView tvTomorrow;
  @NonNull
  public final TextView tvTravelDate;
  @NonNull
  public final TextView tvTravelDateHeader;
  public ActivityQrTicketPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTravelDate,
      @NonNull CardView cvProceed,
      @NonNull View dialogBackground,
      @NonNull ImageView imgPurchaseQrBack,
      @NonNull ImageView ivPassengerAdd,
      @NonNull ImageView ivPassengerMinus,
      @NonNull ImageView ivSwapSourceDestination,
      @NonNull ConstraintLayout loaderLayout,
      @NonNull RecyclerView rvSuggestions,
      @NonNull TextView textFareCheckFromStation,
      @NonNull TextView textFareCheckToStation,
      @NonNull Toolbar toolbar,
      @NonNull Button btnCheckFare,
      @NonNull TextView tvDestStation,
      @NonNull TextView tvPassengerCount,
      @NonNull TextView tvPassengerTitle,
      @NonNull TextView tvSrcStation,
      @NonNull TextView tvSuggestion,
      @NonNull TextView tvToday,
      @NonNull TextView tvTomorrow,
      @NonNull TextView tvTravelDate,
      @NonNull TextView tvTravelDateHeader) {
    this.rootView = rootView;
    this.clTravelDate = clTravelDate;
    this.cvProceed = cvProceed;
    this.dialogBackground = dialogBackground;
    this.imgPurchaseQrBack = imgPurchaseQrBack;
    this.ivPassengerAdd = ivPassengerAdd;
    this.ivPassengerMinus = ivPassengerMinus;
    this.ivSwapSourceDestination = ivSwapSourceDestination;
    this.loaderLayout = loaderLayout;
    this.rvSuggestions = rvSuggestions;
    this.textFareCheckFromStation = textFareCheckFromStation;
    this.textFareCheckToStation = textFareCheckToStation;
    this.toolbar = toolbar;
    this.btnCheckFare = btnCheckFare;
    this.tvDestStation = tvDestStation;
    this.tvPassengerCount = tvPassengerCount;
    this.tvPassengerTitle = tvPassengerTitle;
    this.tvSrcStation = tvSrcStation;
    this.tvSuggestion = tvSuggestion;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.tvTravelDate = tvTravelDate;
    this.tvTravelDateHeader = tvTravelDateHeader;
  }

  /**
   * Returns the same root object on every call.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityQrTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityQrTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_qr_ticket_purchase, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards keeps root pointing at the inflated layout, which is what
      // bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks every view up in a fixed order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityQrTicketPurchaseBinding bind(@NonNull View root) {
    // Holds the id being looked up at each step. After a break it still names the view that
    // failed, and the code below reads it.
    int id;
    // Every successful path ends in the return inside this block. Any break skips that return and
    // falls through to the throw after the block.
    missingId: {
      id = R.id.cl_travel_date;
      // findChildViewById searches only below root's children, never root itself. It returns null
      // when root is not a ViewGroup, so a plain View root stops here and the error names
      // cl_travel_date.
      ConstraintLayout clTravelDate = ErrorLogger.findChildViewById(root, id);
      if (clTravelDate == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported. For example, if both cv_proceed and
      // toolbar were absent, cv_proceed is named because it is checked first, and toolbar is never
      // looked up.
      id = R.id.cv_proceed;
      CardView cvProceed = ErrorLogger.findChildViewById(root, id);
      if (cvProceed == null) {
        break missingId;
      }

      id = R.id.dialog_background;
      View dialogBackground = ErrorLogger.findChildViewById(root, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.img_purchase_qr_back;
      ImageView imgPurchaseQrBack = ErrorLogger.findChildViewById(root, id);
      if (imgPurchaseQrBack == null) {
        break missingId;
      }

      id = R.id.iv_passenger_add;
      ImageView ivPassengerAdd = ErrorLogger.findChildViewById(root, id);
      if (ivPassengerAdd == null) {
        break missingId;
      }

      id = R.id.iv_passenger_minus;
      ImageView ivPassengerMinus = ErrorLogger.findChildViewById(root, id);
      if (ivPassengerMinus == null) {
        break missingId;
      }

      id = R.id.iv_swap_source_destination;
      ImageView ivSwapSourceDestination = ErrorLogger.findChildViewById(root, id);
      if (ivSwapSourceDestination == null) {
        break missingId;
      }

      // findChildViewById casts without checking. If the view with this id is not a
      // ConstraintLayout, the assignment throws ClassCastException rather than the missing-view
      // exception below.
      id = R.id.loader_layout;
      ConstraintLayout loaderLayout = ErrorLogger.findChildViewById(root, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = ErrorLogger.findChildViewById(root, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.text_fare_check_from_station;
      TextView textFareCheckFromStation = ErrorLogger.findChildViewById(root, id);
      if (textFareCheckFromStation == null) {
        break missingId;
      }

      id = R.id.text_fare_check_to_station;
      TextView textFareCheckToStation = ErrorLogger.findChildViewById(root, id);
      if (textFareCheckToStation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ErrorLogger.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btn_check_fare;
      Button btnCheckFare = ErrorLogger.findChildViewById(root, id);
      if (btnCheckFare == null) {
        break missingId;
      }

      id = R.id.tv_dest_station;
      TextView tvDestStation = ErrorLogger.findChildViewById(root, id);
      if (tvDestStation == null) {
        break missingId;
      }

      id = R.id.tv_passenger_count;
      TextView tvPassengerCount = ErrorLogger.findChildViewById(root, id);
      if (tvPassengerCount == null) {
        break missingId;
      }

      id = R.id.tv_passenger_title;
      TextView tvPassengerTitle = ErrorLogger.findChildViewById(root, id);
      if (tvPassengerTitle == null) {
        break missingId;
      }

      id = R.id.tv_src_station;
      TextView tvSrcStation = ErrorLogger.findChildViewById(root, id);
      if (tvSrcStation == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ErrorLogger.findChildViewById(root, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ErrorLogger.findChildViewById(root, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ErrorLogger.findChildViewById(root, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_travel_date;
      TextView tvTravelDate = ErrorLogger.findChildViewById(root, id);
      if (tvTravelDate == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds can control reach the constructor call.
      id = R.id.tv_travel_date_header;
      TextView tvTravelDateHeader = ErrorLogger.findChildViewById(root, id);
      if (tvTravelDateHeader == null) {
        break missingId;
      }

      // root must itself be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityQrTicketPurchaseBinding((ConstraintLayout) root, clTravelDate, cvProceed,
          dialogBackground, imgPurchaseQrBack, ivPassengerAdd, ivPassengerMinus,
          ivSwapSourceDestination, loaderLayout, rvSuggestions, textFareCheckFromStation,
          textFareCheckToStation, toolbar, btnCheckFare, tvDestStation, tvPassengerCount,
          tvPassengerTitle, tvSrcStation, tvSuggestion, tvToday, tvTomorrow, tvTravelDate,
          tvTravelDateHeader);
    }
    // Turns the numeric id into its full resource name for the message. For example, if every
    // lookup before tv_today succeeded and tv_today failed, id still holds R.id.tv_today, and that
    // name is what gets reported.
    String missingId = root.getResources().getResourceName(id);
    // A missing view always ends in this exception; bind never returns null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
