/*
 * Concrete binding for a trending-products screen: six slots holding the root, a ConstraintLayout,
 * two included bindings and two RecyclerViews, handed to ConstraintBaseBinding. The constructor
 * makes the headerView and footerView bindings contained. Later executes, pending checks,
 * invalidation and lifecycle owner changes go to this binding and then to headerView and
 * footerView.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class TrendingProductsBinding extends ConstraintBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Two separate includes: the root in slot 0 includes the error page into slot 2, and the view
    // in slot 1 includes the empty-result layout into slot 3.
    sIncludes.setIncludes( 0, new String[] {"layout_cheg_error_page"}, new int[] {2}, new int[] {com.renvalio.compare.LayoutIds.layout_cheg_error_page});
    sIncludes.setIncludes( 1, new String[] {"layout_cheg_empty_result"}, new int[] {3}, new int[] {com.renvalio.compare.LayoutIds.layout_cheg_empty_result});
    sViewsWithIds = new SparseIntArray();
    // With includes in 2 and 3, ids take 4 and 5; subCategories is the first RecyclerView passed
    // below.
    sViewsWithIds.put(com.renvalio.compare.ViewIds.subCategories, 4);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.trendingProducts, 5);
  }

  public long dirtyFlags = -1L;

  public TrendingProductsBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TrendingProductsBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1],
        (ErrorPageLayoutBinding) bindings[2], (HeaderBinding) bindings[3],
        (RecyclerView) bindings[4], (RecyclerView) bindings[5]);
    rootLayout.setTag(null);
    // attach the included bindings to this one
    ViewDataBinding errorPageLayoutBinding = this.headerView;
    // Each included binding is made contained only if present, so its rebind requests route
    // through this one.
    if (errorPageLayoutBinding != null) {
      setContainedBinding(errorPageLayoutBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding footerBinding = this.footerView;
    if (footerBinding != null) {
      setContainedBinding(footerBinding);
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
          // Only the flag reset is locked; the children execute outside the lock.
          dirtyFlags = 0L;
      }
      executeBindingsOn(headerView);
      executeBindingsOn(footerView);
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0L) {
              return true;
          }
      }
      // Checked only once this binding is clean; either child with pending work makes the answer
      // true.
      if (headerView.hasPendingBindings()) {
          return true;
      }
      if (footerView.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x8L;
      }
      // Children are invalidated before requestRebind, so the single scheduled pass rebinds all
      // three.
      headerView.invalidateAll();
      footerView.invalidateAll();
      requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      headerView.setLifecycleOwner(lifecycleOwner);
      footerView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel() {  }
}
