/*
 * Abstract binding holding a title TextView and a RecyclerView as final fields, both supplied once
 * through the constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitledRecyclerBinding extends BaseDataBinding {
  public final TextView title;

  public final RecyclerView recyclerView;

  public TitledRecyclerBinding(Object _bindingComponent, View _root,
      TextView title, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.recyclerView = recyclerView;
  }
}
