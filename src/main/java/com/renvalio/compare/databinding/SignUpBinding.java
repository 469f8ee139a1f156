/*
 * Concrete binding over a thirteen-slot array: the root NestedScrollView at 0 and twelve id-mapped
 * views at 1 to 12. None of the twelve is passed to EmptyLayoutBinding or stored, so the binding
 * gives no handle to them. It updates no views, and its three dirty-state methods share one
 * lock-guarded flag.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.R;

public final class SignUpBinding extends com.renvalio.compare.databinding.EmptyLayoutBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.skip, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.first_name_wrapper, 3);
    sViewsWithIds.put(R.id.first_name, 4);
    sViewsWithIds.put(R.id.last_name_wrapper, 5);
    sViewsWithIds.put(R.id.last_name, 6);
    sViewsWithIds.put(R.id.email_wrapper, 7);
    sViewsWithIds.put(R.id.email, 8);
    sViewsWithIds.put(R.id.password_wrapper, 9);
    sViewsWithIds.put(R.id.password, 10);
    sViewsWithIds.put(R.id.createAccount, 11);
    sViewsWithIds.put(R.id.progress, 12);
  }

  public SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 13 is one more than the highest slot, 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((NestedScrollView) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The flags go to 1L after the tag is set, so hasPendingBindings() is true until executeBindings() clears them.
    invalidateAll();
  }

  /**
   * Only the flag is reset, and none of the twelve mapped views is touched.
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
