/*
 * Binds a terms dialog whose only bound content is two included layouts, an empty-result layout
 * and a loading layout. mapBindings fills an 11-slot array from the include table and the id map,
 * and the constructor passes both includes to the superclass and registers them as contained
 * bindings. Invalidation, the pending check and the rebind each handle this binding's flags first,
 * then the error include, then the loading include.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class TermsDialogBindingImpl extends PairedIncludeBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The includes sit under slot 0, with the empty-result layout stored in slot 1 and the loading
    // layout in slot 2; the layout-id array follows that order.
    sIncludes.setIncludes(0, new String[] {"layout_cheg_empty_result", "cheg_layout_loading"},
        new int[] {1, 2},
        new int[] {LayoutIds.layout_cheg_empty_result,
                        LayoutIds.cheg_layout_loading});
    sViewsWithIds = new SparseIntArray();
    // Eight views located by id into slots 3 to 10; executeBindings() touches none of them.
    sViewsWithIds.put(ViewIds.headingWrapper, 3);
    sViewsWithIds.put(ViewIds.closeButton, 4);
    sViewsWithIds.put(ViewIds.TermsandC, 5);
    sViewsWithIds.put(ViewIds.tcOuterWrapper, 6);
    sViewsWithIds.put(ViewIds.tcWrapper, 7);
    sViewsWithIds.put(ViewIds.termsText, 8);
    sViewsWithIds.put(ViewIds.redeemWrapper, 9);
    sViewsWithIds.put(ViewIds.redeemStep, 10);
  }

  public TermsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private TermsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the loading include, is passed before slot 1, the empty-result include.
    super(bindingComponent, root
        , (LottieViewBinding) bindings[2]
        , (HeaderBinding) bindings[1]
        );
    if (this.loadingLayout != null) {
      setContainedBinding(this.loadingLayout);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.errorLayout != null) {
      setContainedBinding(this.errorLayout);
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // Each included binding's invalidateAll() runs too, so a full rebind of this layout reaches the includes.
    errorLayout.invalidateAll();
    loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // After its own flags it checks the error include and then the loading include, and the first
    // pending one returns true.
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        throw null;
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
      }
    executeBindingsOn(errorLayout);
    executeBindingsOn(loadingLayout);
  }
  // pending binding flags; all bits set until the first rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
