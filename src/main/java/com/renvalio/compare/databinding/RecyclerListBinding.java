/*
 * Holds a RecyclerView and an included HeaderBinding, both final and set by the constructor, which
 * passes 1 as its third base-constructor argument; what refresh does is left to subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends BaseDataBinding {

  public final HeaderBinding contentInclude;

  public final RecyclerView recyclerView;

  public RecyclerListBinding(Object _bindingComponent, View _root,
      HeaderBinding contentInclude, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.contentInclude = contentInclude;
    this.recyclerView = recyclerView;
  }

  public abstract void refresh();
}
