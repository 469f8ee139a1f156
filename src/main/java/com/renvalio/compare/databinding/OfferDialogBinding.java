/*
 * Concrete binding over a six-slot array whose root ConstraintLayout at slot 0 becomes
 * OfferRootBinding's rootLayout. close, logo, offerTitle, shop and offerDescription fill slots 1
 * to 5, but no field keeps them. It updates no views, and a lock-guarded flag tracks pending work
 * between invalidateAll() and executeBindings().
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.R;

public final class OfferDialogBinding extends com.renvalio.compare.databinding.OfferRootBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.offerTitle, 3);
    sViewsWithIds.put(R.id.shop, 4);
    sViewsWithIds.put(R.id.offerDescription, 5);
  }

  public OfferDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private OfferDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        );
    // rootLayout is bindings[0], and its tag is cleared before this binding is stored under the
    // dataBinding tag id on root.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * No view is written here; clearing the flag is what makes hasPendingBindings() return false.
   */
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
