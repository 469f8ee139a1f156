/*
 * Concrete binding for the pager screen: the public constructor maps nine slots using the include
 * and id tables, and the private one casts slots into the base fields, attaches the included
 * loading binding and registers itself on the root. Executing, pending checks, invalidation and
 * lifecycle owner changes are applied to this binding and then passed on to the loading binding.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class PagerScreenBinding extends PagerScreenBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to nine slots; the entry says the view in slot 1 includes cheg_layout_loading, whose
    // binding goes into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes( 1, new String[] {"cheg_layout_loading"}, new int[] {3}, new int[] {com.renvalio.compare.LayoutIds.cheg_layout_loading});
    sViewsWithIds = new SparseIntArray();
    // Slot 0 (the root CoordinatorLayout), slot 1 and slot 3 (the include) need no id here, so
    // slots 0 to 8 are all filled.
    sViewsWithIds.put(com.renvalio.compare.ViewIds.no_result_page, 2);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.frameBanner, 4);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.chegToolBar, 5);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.chegToolbarTitle, 6);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.tabLayout, 7);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.pager, 8);
  }

  public long dirtyFlags = -1L;

  public PagerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PagerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the tables: chegToolBar was put at 5, so bindings[5] becomes the toolbar; a
    // mismatch throws ClassCastException.
    super(bindingComponent, root, (LottieViewBinding) bindings[3], (MaterialToolbar) bindings[5],
        (TextView) bindings[6], (View) bindings[2], (ViewPager2) bindings[8],
        (TabLayout) bindings[7]);
    // type-checked but not kept as a field
    FrameLayout frameBanner = (FrameLayout) bindings[4];

    // attach the included binding to this one
    ViewDataBinding loadingLayoutBinding = this.loadingLayout;
    // Makes the loading binding a child of this one, so its rebind requests go through this
    // binding.
    if (loadingLayoutBinding != null) {
      setContainedBinding(loadingLayoutBinding);
    }
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0L;
      }
      // The child runs outside the lock; only this binding's own flag is guarded.
      executeBindingsOn(loadingLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0L) {
              return true;
          }
      }
      // Reached only when this binding is clean; pending work in the loading binding still counts.
      if (loadingLayout.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x4L;
      }
      // Invalidates the child before requestRebind, so the scheduled pass also rebinds the loading
      // layout.
      loadingLayout.invalidateAll();
      requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void bindVariables() {  }
}
