/*
 * Concrete binding over a two-slot array: the root ConstraintLayout at 0 and the search ImageView
 * at 1, which becomes SimpleImageBinding's view. It updates no views. A long flag, read and
 * written under the object's lock, records whether an invalidateAll() is still waiting for
 * executeBindings().
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.R;

public final class SearchBarBinding extends com.renvalio.compare.databinding.SimpleImageBinding {
  /**
   * Only one id is listed, so mapBindings fills slot 1 from it and slot 0 with the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.search, 1);
  }

  public SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves mDirtyFlags at 1L, so hasPendingBindings() stays true until executeBindings() resets it to 0.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Reports true for any non-zero flag, including the field's initial -1L.
   */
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
