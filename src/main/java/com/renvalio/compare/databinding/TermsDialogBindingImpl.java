package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class TermsDialogBindingImpl extends PairedIncludeBinding  {

  public static final ViewDataBinding.c sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.c(11);
    // Include slots 1 and 2 must match the constructor casts: slot 1 goes to HeaderBinding and
    // slot 2 to LottieViewBinding, in the order of the name and layout arrays.
    sIncludes.a(0, new String[] {"layout_cheg_empty_result", "cheg_layout_loading"},
        new int[] {1, 2},
        new int[] {LayoutIds.layout_cheg_empty_result,
                        LayoutIds.cheg_layout_loading});
    // Own views take slots 3 to 10, after the two includes. The 11 passed below is one more than
    // the highest.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.headingWrapper, 3);
    sViewsWithIds.put(ViewIds.closeButton, 4);
    sViewsWithIds.put(ViewIds.TermsandC, 5);
    sViewsWithIds.put(ViewIds.tcOuterWrapper, 6);
    sViewsWithIds.put(ViewIds.tcWrapper, 7);
    sViewsWithIds.put(ViewIds.termsText, 8);
    sViewsWithIds.put(ViewIds.redeemWrapper, 9);
    sViewsWithIds.put(ViewIds.redeemStep, 10);
  }

  public TermsDialogBindingImpl(androidx.databinding.b bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private TermsDialogBindingImpl(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LottieViewBinding) bindings[2]
        , (HeaderBinding) bindings[1]
        );
    if (this.loadingLayout != null) {
      this.loadingLayout.p = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.errorLayout != null) {
      this.errorLayout.p = this;
    }
    root.setTag(androidx.databinding.library.a.dataBinding, this);
    p();
  }

  @Override
  public final void p() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // Each included binding's p() runs too, so a full rebind of this layout reaches the includes.
    errorLayout.p();
    loadingLayout.p();
    s();
  }

  @Override
  public final boolean n() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending for this binding, even when its own flags
    // are clear.
    if (errorLayout.n()) {
        return true;
    }
    if (loadingLayout.n()) {
        return true;
    }
    return false;
  }

    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        throw null;
    }

  @Override
  public final void k() {
    synchronized(this) {
      this.dirtyFlags = 0;
      }
    errorLayout.l();
    loadingLayout.l();
  }
  // pending binding flags; all bits set until the first rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
