/*
 * Binding whose whole layout is one RecyclerView: mapBindings is asked for a single slot with no
 * include or id tables, so slot 0 is the root itself, cast and passed to the base as listView.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SingleRecyclerBinding extends SingleRecyclerBaseBinding {

  public long dirtyFlags = -1L;

  public SingleRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
  ) {
    super(bindingComponent, root
        , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      // Clears the tag used to find the root during mapping.
      listView.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
      // No variables, so executing only clears the flags.
      synchronized(this) {
          dirtyFlags = 0L;
          return;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0L) {
              return true;
          }
          return false;
      }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x1L;
      }
      requestRebind();
  }
}
