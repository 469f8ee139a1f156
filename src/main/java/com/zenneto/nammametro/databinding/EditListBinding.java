/*
 * Bundles the views of a screen with a toolbar, a header holding two text inputs, a results area
 * with a RecyclerView list, and title and message texts. The constructor stores each view it is
 * given in a final field and does no lookup or checking of its own.
 */
package com.zenneto.nammametro.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EditListBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final EditText startInput;

  @NonNull
  public final EditText endInput;

  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The root layout is accepted but not stored, so only the eight child views are reachable from
   * this object. Several parameters share a type, so swapping two of them still compiles but binds
   * the wrong view.
   */
  public EditListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull EditText startInput, @NonNull EditText endInput,
      @NonNull LinearLayout resultsLayout, @NonNull RecyclerView list, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.headerLayout = headerLayout;
    this.startInput = startInput;
    this.endInput = endInput;
    this.resultsLayout = resultsLayout;
    this.list = list;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.messageText = messageText;
  }

}
