/*
 * Concrete tab-pager binding: the public constructor maps three slots, and the private one reads
 * the TabLayout from slot 1 and the ViewPager from slot 2, registers itself on the root and
 * schedules a first rebind. There are no variables, so executeBindings only clears dirtyFlags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding5 extends TabPagerBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root ConstraintLayout, so ids start at 1 and the array needs 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renvalio.compare.ViewIds.tabLayout, 1);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.pager, 2);
  }

  public long dirtyFlags = -1L;

  public TabPagerBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TabPagerBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base takes the pager then the tabs, the reverse of the slot order, so slot 2 goes first.
    super(bindingComponent, root, (ViewPager) bindings[2], (TabLayout) bindings[1]);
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
          dirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public final void bindVariables() {  }
}
