/*
 * Concrete toolbar binding: the public constructor maps three slots, and the private one casts
 * slot 1 to the Toolbar and slot 2 to its title, clears the root's binding tag, registers itself
 * on the root and calls invalidateAll. Without variables, executeBindings only resets dirtyFlags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding extends ToolbarBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // The root ConstraintLayout takes slot 0, so the two ids use 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renvalio.compare.ViewIds.toolbar, 1);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.toolbarTitle, 2);
  }

  /**
   * Starts at -1, so a binding that has never executed reports pending work.
   */
  public long dirtyFlags = -1L;

  public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Toolbar) bindings[1], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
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
          // Any nonzero value makes hasPendingBindings true until the scheduled pass clears it.
          dirtyFlags = 0x1L;
      }
      requestRebind();
  }
}
