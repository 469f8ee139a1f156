/*
 * Concrete binding over a seven-slot array: the root ConstraintLayout at 0 and six id-mapped views
 * at 1 to 6. Of those six, only clearAll (a TextView) and filter (a RecyclerView) reach
 * TitledRecyclerBinding. It updates no views, and the dirty flag, guarded by the object's lock, is
 * the only state its methods share.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.R;

public final class FilterPanelBinding extends com.renvalio.compare.databinding.TitledRecyclerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.filterHeader, 1);
    sViewsWithIds.put(R.id.clearAll, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.filter, 4);
    sViewsWithIds.put(R.id.transparentDivider, 5);
    sViewsWithIds.put(R.id.footer, 6);
  }

  public FilterPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 7 is one more than the highest slot, 6, listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FilterPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // filterHeader, divider, transparentDivider and footer, at slots 1, 3, 5 and 6, are located
    // but kept in no field, and the array holding them is not retained after construction.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (RecyclerView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty (1L) after the root tag points here, so hasPendingBindings() stays true until executeBindings()
    // clears it to 0.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
