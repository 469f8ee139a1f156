/*
 * Declares the views of a screen built on a CoordinatorLayout: plain views, image and text views,
 * and four included layouts, each reached through its own binding type. The constructor stores
 * every argument in a final public field, and refreshViews() is left abstract for a subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CoordinatorScreenBinding extends BaseDataBinding {

  public final View overlayView;

  public final View scrimView;

  /**
   * The include types differ from the field names (this toolbar include is a
   * RecyclerViewLayoutBinding), so callers reach its views through that binding's own fields.
   */
  public final RecyclerViewLayoutBinding toolbarInclude;

  public final View dividerView;

  public final TabbedPagerBinding2 sideBarInclude;

  public final ListContainerBinding sheetInclude;

  public final ErrorPageLayoutBinding headerInclude;

  public final ImageView avatarImage;

  public final TextView titleText;

  public final ShapeableImageView logoImage;

  public final View dividerLine;

  public final TextView subtitleText;

  public final ConstraintLayout rootLayout;

  public final CoordinatorLayout coordinatorLayout;

  public CoordinatorScreenBinding(Object _bindingComponent, View _root, View overlayView,
      View scrimView, RecyclerViewLayoutBinding toolbarInclude, View dividerView,
      TabbedPagerBinding2 sideBarInclude, ListContainerBinding sheetInclude,
      ErrorPageLayoutBinding headerInclude, ImageView avatarImage, TextView titleText,
      ShapeableImageView logoImage, View dividerLine, TextView subtitleText,
      ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout) {
    // The 4 passed here equals the number of included bindings held below, just as
    // MultiIncludeBinding passes 3 for its three.
    super(_bindingComponent, _root, 4);
    this.overlayView = overlayView;
    this.scrimView = scrimView;
    this.toolbarInclude = toolbarInclude;
    this.dividerView = dividerView;
    this.sideBarInclude = sideBarInclude;
    this.sheetInclude = sheetInclude;
    this.headerInclude = headerInclude;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.dividerLine = dividerLine;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void refreshViews();
}
