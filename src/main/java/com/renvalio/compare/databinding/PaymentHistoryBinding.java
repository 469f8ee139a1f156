/*
 * Binds a screen whose root ConstraintLayout holds an inner ConstraintLayout with three included
 * layouts (an empty-result view, an error page and a loading animation) and the payment_history
 * RecyclerView. The public constructor has mapBindings fill a 6-slot array, which the private
 * constructor casts and hands to RecyclerPanelBinding before registering the includes as contained
 * bindings. The binding has no expressions of its own: executeBindings only clears its flag and
 * runs the includes, while invalidateAll, hasPendingBindings and setLifecycleOwner pass through to
 * the same three includes.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.R;

public final class PaymentHistoryBinding extends RecyclerPanelBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // The three includes under slot 1 fill slots 2, 3 and 4. The constructor casts them as
    // HeaderBinding, ErrorPageLayoutBinding and LottieViewBinding, so any order change here must be
    // mirrored there.
    sIncludes.setIncludes(1, new String[] {"layout_cheg_empty_result", "layout_cheg_error_page", "cheg_layout_loading"}, new int[] {2, 3, 4}, new int[] {R.layout.layout_cheg_empty_result, R.layout.layout_cheg_error_page, R.layout.cheg_layout_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.payment_history, 5);
  }

  public PaymentHistoryBinding(DataBindingComponent bindingComponent, View root) {
    // The 6 slots are: 0 the root, 1 the inner layout, 2 to 4 the includes, 5 the RecyclerView;
    // the count must exceed the highest index used in sIncludes and sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PaymentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // RecyclerPanelBinding takes the root first and the binding component last, the reverse of
    // this class's constructors.
    super(root, (RecyclerView) bindings[5], (LottieViewBinding) bindings[4], (HeaderBinding) bindings[2], (ErrorPageLayoutBinding) bindings[3], bindingComponent);
    ViewDataBinding loadingLayout = this.loadingLayout;
    if (loadingLayout != null) {
      // Each include is null-checked and then registered as a contained binding of this one.
      setContainedBinding(loadingLayout);
    }
    ViewDataBinding headerContent = this.headerContent;
    if (headerContent != null) {
      setContainedBinding(headerContent);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ViewDataBinding footerContent = this.footerContent;
    if (footerContent != null) {
      setContainedBinding(footerContent);
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // invalidateAll runs last, once every field and tag is in place, so the first scheduled pass
    // finds all views ready.
    invalidateAll();
  }

  // clears the dirty flags and runs the included bindings
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(footerContent);
    executeBindingsOn(headerContent);
    executeBindingsOn(loadingLayout);
  }

  // reports whether this or an included binding is still dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (footerContent.hasPendingBindings()) {
      return true;
    }
    if (headerContent.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // marks everything dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true; 16 is one bit, and executeBindings resets
      // it to 0.
      mDirtyFlags = 16L;
    }
    footerContent.invalidateAll();
    headerContent.invalidateAll();
    loadingLayout.invalidateAll();
    // The flag and all three includes are marked dirty before requestRebind, so the single
    // scheduled pass covers every one of them.
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footerContent.setLifecycleOwner(lifecycleOwner);
    headerContent.setLifecycleOwner(lifecycleOwner);
    loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void refresh() {}
}
