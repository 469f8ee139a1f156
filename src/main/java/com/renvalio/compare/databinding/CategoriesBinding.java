/*
 * Holds the views of a list layout, a wrapper ConstraintLayout, a TextView and a RecyclerView,
 * located through view IDs and passed to the superclass; it binds no data to them.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;

/**
 * Binds a layout with no binding expressions. The only dirty bit is the one invalidateAll() sets, and executeBindings() just
 * clears it.
 */
public final class CategoriesBinding extends RecyclerViewLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Each ID maps to a slot in the array from mapBindings(); slots 1, 3 and 4 reach the
    // superclass constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.categoryWrapper, 1);
    sViewsWithIds.put(ViewIds.categoryTitle, 2);
    sViewsWithIds.put(ViewIds.categoryViewAll, 3);
    sViewsWithIds.put(ViewIds.categories, 4);
  }

  public CategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots; slot 0 is the root LinearLayout, the one view not listed by ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private CategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
      , (RecyclerView) bindings[4]
      , (TextView) bindings[3]
      , (ConstraintLayout) bindings[1]
      );
    // The invalidateAll() call at the end of the constructor overwrites this with 1.
    this.mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings() return true until executeBindings() runs.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Takes the same lock as invalidateAll(), so the write does not interleave with a flag being
    // set there.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
