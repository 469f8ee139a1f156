/*
 * Holds a toolbar together with its title text, an icon and an action button. Each is exposed as a
 * final field set once by the constructor.
 */
package com.zenneto.nammametro.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The root layout is accepted but not kept; only the four children are reachable from this
   * object.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView icon, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.actionButton = actionButton;
    this.icon = icon;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

}
