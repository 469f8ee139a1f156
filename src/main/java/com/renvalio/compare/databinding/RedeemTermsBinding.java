/*
 * Binds a redeem-terms screen whose content includes an empty-result layout and a loading layout.
 * It has no bindings of its own: executeBindings only clears dirtyFlags and runs the two children,
 * progressSection first and then toolbarSection. hasPendingBindings and invalidateAll reach both
 * children as well. The constructor maps twelve slots, hands four of them to the parent, registers
 * both children and ends with invalidateAll.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.R;

public final class RedeemTermsBinding extends TwoTextBinding  {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray viewIdMap;

  static {
    // Slot 1 includes two layouts: layout_cheg_empty_result goes to slot 2 and is passed on as a
    // HeaderBinding, and cheg_layout_loading goes to slot 3 and is passed on as a
    // LottieViewBinding.
    INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    INCLUDES.setIncludes(1, new String[]{"layout_cheg_empty_result", "cheg_layout_loading"}, new int[]{2, 3}, new int[]{R.layout.layout_cheg_empty_result, R.layout.cheg_layout_loading});
    viewIdMap = new SparseIntArray();
	    viewIdMap.put(R.id.scrollView, 4);
	    viewIdMap.put(R.id.logoImageView, 5);
	    viewIdMap.put(R.id.howToRedeemWrapper, 6);
	    viewIdMap.put(R.id.redeemTextView, 7);
	    viewIdMap.put(R.id.redeemTextViewText, 8);
	    viewIdMap.put(R.id.termsAndConditionsWrapper, 9);
	    viewIdMap.put(R.id.termsnConditionsTextView, 10);
	    viewIdMap.put(R.id.termsnConditionsTextViewText, 11);
  }

  public long dirtyFlags = -1L;

  public RedeemTermsBinding(DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, viewIdMap));

  }

  private RedeemTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, (LottieViewBinding) bindings[3], (HeaderBinding) bindings[2],
        (TextView) bindings[8], (TextView) bindings[11]);

    // Routes rebind requests from each registered child through this binding.
    setContainedBinding(this.toolbarSection);

    ((ConstraintLayout) bindings[0]).setTag(null);

    ((ConstraintLayout) bindings[1]).setTag(null);

    setContainedBinding(this.progressSection);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();

  }

  @Override
  public final void executeBindings() {

    synchronized(this) {
      this.dirtyFlags = 0L;
    }

    executeBindingsOn(this.progressSection);

    executeBindingsOn(this.toolbarSection);

  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized( this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }

    // Returns true when either child has work, even if this binding's own dirtyFlags is zero.
    if(this.progressSection.hasPendingBindings()) {
      return true;
    }

    if(this.toolbarSection.hasPendingBindings()) {
      return true;
    }

    return false;

  }

  @Override
  public final void invalidateAll() {

    synchronized( this ) {
	    // Bit 0x4 only marks this binding dirty; executeBindings never tests it, and
	    // hasPendingBindings only compares it with zero.
	    this.dirtyFlags = 0x4L;
    }
    this.progressSection.invalidateAll();

    this.toolbarSection.invalidateAll();

    requestRebind();

  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {

    throw null;

  }

}
