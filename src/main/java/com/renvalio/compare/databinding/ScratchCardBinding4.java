/*
 * Concrete binding for the scratch-card screen: a ten-slot view map with three included layouts
 * under slot 1 and five id-tagged views, cast into the fields of DetailsScrollBaseBinding. The
 * constructor registers the loading, error-page and headerView bindings as contained ones.
 * Afterwards, executing, pending checks, invalidation and lifecycle owner changes run on this
 * binding and then on headerView, loadingLayout and errorPageLayout in that order.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class ScratchCardBinding4 extends DetailsScrollBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The view in slot 1 includes three layouts; their bindings go to slots 2 (empty result), 3
    // (loading) and 4 (error page), matching the casts below.
    sIncludes.setIncludes( 1, new String[] {"layout_cheg_empty_result", "cheg_layout_loading", "layout_cheg_error_page"}, new int[] {2, 3, 4}, new int[] {com.renvalio.compare.LayoutIds.layout_cheg_empty_result,com.renvalio.compare.LayoutIds.cheg_layout_loading,com.renvalio.compare.LayoutIds.layout_cheg_error_page});
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 5 to 9; with the root at 0, the array has no gap.
    sViewsWithIds.put(com.renvalio.compare.ViewIds.nestedScratCardScroll, 5);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.claimYourRewards, 6);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.scratchCardRecycler, 7);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.yourWinningText, 8);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.shoppingtripsRecycler, 9);
  }

  public long dirtyFlags = -1L;

  public ScratchCardBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ScratchCardBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is cast to HeaderBinding and slot 4 to ErrorPageLayoutBinding; the two RecyclerViews
    // come from slots 7 and 9.
    super(bindingComponent, root, (LottieViewBinding) bindings[3], (TextView) bindings[6],
        (ErrorPageLayoutBinding) bindings[4], (NestedScrollView) bindings[5],
        (HeaderBinding) bindings[2], (RecyclerView) bindings[7],
        (RecyclerView) bindings[9], (TextView) bindings[8]);
    // attach the included bindings to this one
    ViewDataBinding loadingLayoutBinding = this.loadingLayout;
    // Each included binding is made contained only when present, so its rebind requests go through
    // this binding.
    if (loadingLayoutBinding != null) {
      setContainedBinding(loadingLayoutBinding);
    }

    ViewDataBinding errorPageLayoutBinding = this.errorPageLayout;
    if (errorPageLayoutBinding != null) {
      setContainedBinding(errorPageLayoutBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ViewDataBinding emptyPageLayoutBinding = this.headerView;
    if (emptyPageLayoutBinding != null) {
      setContainedBinding(emptyPageLayoutBinding);
    }
    // Registering under the dataBinding tag lets the library find this binding from its root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0L;
      }
      // Flags are cleared under the lock first; the children then run their own pending bindings
      // outside it.
      executeBindingsOn(headerView);
      executeBindingsOn(loadingLayout);
      executeBindingsOn(errorPageLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0L) {
              return true;
          }
      }
      // Short-circuits: the first child with pending work ends the scan.
      if (headerView.hasPendingBindings()) {
          return true;
      }
      if (loadingLayout.hasPendingBindings()) {
          return true;
      }
      if (errorPageLayout.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // Any nonzero value counts as pending; each child is invalidated too, so the one
          // requestRebind covers all four bindings.
          dirtyFlags = 0x10L;
      }
      headerView.invalidateAll();
      loadingLayout.invalidateAll();
      errorPageLayout.invalidateAll();
      requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      headerView.setLifecycleOwner(lifecycleOwner);
      loadingLayout.setLifecycleOwner(lifecycleOwner);
      errorPageLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Nothing to bind; there are no variables here.
   */
  @Override
  public final void setViewModel() {  }
}
