/*
 * Concrete binding over a six-slot array. Its root ConstraintLayout and three TextViews,
 * titleRelevance, titleHtL and titleLtH, go to ThreeTextBinding, while titleSortBy and divider are
 * mapped but kept in no field. It updates no views, and a lock-guarded flag is set by
 * invalidateAll() and cleared by executeBindings().
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.R;

public final class SortOptionsBinding extends com.renvalio.compare.databinding.ThreeTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.titleSortBy, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.titleRelevance, 3);
    sViewsWithIds.put(R.id.titleHtL, 4);
    sViewsWithIds.put(R.id.titleLtH, 5);
  }

  public SortOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SortOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in this order: titleHtL from slot 4, titleLtH from slot 5, titleRelevance from slot
    // 3, then the root from slot 0 as container.
    super(bindingComponent, root
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    // container is bindings[0], the root ConstraintLayout, so this clears the root view's tag.
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flags to 1L. executeBindings() later clears them under the same lock.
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
