/*
 * Declares the views of a layout with a RecyclerView and a title text inside a ConstraintLayout
 * root, stored once in final fields. CoordinatorScreenBinding holds one of these as its toolbar
 * include.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewLayoutBinding extends BaseDataBinding {

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  public RecyclerViewLayoutBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      TextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
