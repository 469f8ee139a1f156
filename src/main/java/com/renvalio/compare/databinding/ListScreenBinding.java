/*
 * Declares the views of a list screen (a title, a subtitle, an icon and a RecyclerView) as final
 * public fields set once by the constructor. It contains no bind logic, which is left to a
 * subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends BaseDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final RecyclerView recyclerView;

  public ListScreenBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, ImageView iconImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
  }
}
