/*
 * Concrete binding whose layout maps to a two-slot array: the root ConstraintLayout at 0 and the
 * error_image LottieAnimationView at 1, which is handed to LottieViewBinding. It updates no views.
 * Its single long flag is read and written under the object's monitor: invalidateAll() sets it,
 * executeBindings() clears it and hasPendingBindings() tests it.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.R;

public final class ErrorImageBinding extends com.renvalio.compare.databinding.LottieViewBinding {
  /**
   * Maps a view id to its array slot for mapBindings; slot 0 stays reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.error_image, 1);
  }

  public ErrorImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ErrorImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LottieAnimationView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this object lets DataBindingUtil.getBinding(root) return it later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves the flags at 1L. Only executeBindings() brings them back to 0.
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
