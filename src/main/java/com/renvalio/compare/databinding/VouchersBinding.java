/*
 * Binds a voucher search screen with an included loading layout and an included empty-result
 * layout. Its executeBindings only clears dirtyFlags and runs toolbarSection and then
 * progressSection. hasPendingBindings, invalidateAll and setLifecycleOwner each pass on to both
 * children. The parent receives the two included bindings, the voucher search field and the
 * vouchers RecyclerView.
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
import com.google.android.material.textfield.TextInputEditText;

public final class VouchersBinding extends SearchBinding  {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray viewIdMap;

  static {
    // Root slot 0 includes cheg_layout_loading into slot 1 and layout_cheg_empty_result into slot
    // 2; viewIdMap places voucherSearchView at 5 and vouchers at 7, out of eight slots.
    INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    INCLUDES.setIncludes(0, new String[]{"cheg_layout_loading", "layout_cheg_empty_result"}, new int[]{1, 2}, new int[]{R.layout.cheg_layout_loading, R.layout.layout_cheg_empty_result});
    viewIdMap = new SparseIntArray();
	    viewIdMap.put(R.id.brandCardBottomsheetPill, 3);
	    viewIdMap.put(R.id.searchview, 4);
	    viewIdMap.put(R.id.voucherSearchView, 5);
	    viewIdMap.put(R.id.moreOffersText, 6);
	    viewIdMap.put(R.id.vouchers, 7);
  }

  public long dirtyFlags = -1L;

  public VouchersBinding(DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, viewIdMap));

  }

  private VouchersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, (LottieViewBinding) bindings[1], (HeaderBinding) bindings[2],
        (TextInputEditText) bindings[5], (RecyclerView) bindings[7]);

    // Routes rebind requests from each registered child through this binding.
    setContainedBinding(this.toolbarSection);

    ((ConstraintLayout) bindings[0]).setTag(null);

    setContainedBinding(this.progressSection);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();

  }

  @Override
  public final void executeBindings() {

    synchronized(this) {
      this.dirtyFlags = 0L;
    }

    executeBindingsOn(this.toolbarSection);

    executeBindingsOn(this.progressSection);

  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized( this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }

    if(this.toolbarSection.hasPendingBindings()) {
      return true;
    }

    if(this.progressSection.hasPendingBindings()) {
      return true;
    }

    return false;

  }

  @Override
  public final void invalidateAll() {

    synchronized( this ) {
	    // Bit 0x4 only marks this binding dirty; executeBindings never tests it.
	    this.dirtyFlags = 0x4L;
    }
    this.toolbarSection.invalidateAll();

    this.progressSection.invalidateAll();

    requestRebind();

  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {

    // Giving both children the same owner means LiveData in the included layouts is observed under
    // the same lifecycle as this screen.
    super.setLifecycleOwner(owner);

    this.toolbarSection.setLifecycleOwner(owner);

    this.progressSection.setLifecycleOwner(owner);

  }

}
