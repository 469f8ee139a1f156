/*
 * Abstract binding that stores a LinearLayout and a RecyclerView given by its subclass as final
 * fields, and passes the component and root to BaseDataBinding with 0 as the third argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends BaseDataBinding {

    public final LinearLayout container;
    public final RecyclerView recyclerView;

  public ListContainerBinding(Object bindingComponent, View root, LinearLayout container, RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
