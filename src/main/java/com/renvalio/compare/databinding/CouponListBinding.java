/*
 * Binds a coupon list screen whose view tree is mapped into six slots. Slot 0 is the root and slot
 * 1 is an inner container that holds the included loading and error layouts. Slot 2 is the
 * no-result page, slots 3 and 4 are the included bindings, and slot 5 is the allClo recycler.
 * Slots 5, 3, 4 and 0 go to OffersListBinding, and the child bindings held in headerBinding and
 * viewAllBinding then receive every invalidate, execute, pending check and lifecycle-owner call.
 * No variables are bound here, so a binding pass only clears the flag and runs the two children.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class CouponListBinding extends OffersListBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        // The size 6 must match the slot count given to mapBindings in the constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includedLayouts;
        // the loading and error layouts are included into the view at index 1
        includedLayouts.setIncludes(
                1,
                new String[] {"cheg_layout_loading", "layout_cheg_error_page"},
                new int[] {3, 4},
                new int[] {
                    LayoutIds.cheg_layout_loading,
                    LayoutIds.layout_cheg_error_page
                }
        );
        
        // These views are found by id, not by binding tag: no_result_page goes to slot 2 and
        // allClo to slot 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.no_result_page, 2);
        VIEWS_WITH_IDS.put(ViewIds.allClo, 5);
    }

    public CouponListBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns the six-slot array laid out by the static block, and the private
        // constructor reads it by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private CouponListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots passed on are 5 (recycler), 3 (loading), 4 (error) and 0 (root). Slot 2 is
        // mapped but is not kept by this class.
        super(bindingComponent, view, (RecyclerView) bindings[5], (LottieViewBinding) bindings[3],
                (ErrorPageLayoutBinding) bindings[4], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.headerBinding;
        // Registering each included binding as contained makes it a child of this binding.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.viewAllBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.rootLayout.setTag(null);
        // Storing this binding on the root view under the library's dataBinding tag lets it be
        // looked up again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 placeholder with the real flag and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing local to bind, so the flags are cleared under the lock and the
            // children are executed outside it.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.viewAllBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding is pending if its own flag is nonzero or if either child still has work.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.viewAllBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the only flag value this class sets, and any nonzero value counts as pending.
            this.mDirtyFlags = 8L;
        }
        this.headerBinding.invalidateAll();
        this.viewAllBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so that observers in the included layouts follow this
        // screen's lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.viewAllBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void refreshList() {
    }
}
