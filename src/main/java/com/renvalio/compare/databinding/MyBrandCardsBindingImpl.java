/*
 * Binds a brand-cards sheet whose data-bound parts are two included layouts, one for empty results
 * and one for loading; the sheet's own views are only mapped. The constructor maps 7 views, links
 * both includes to this binding, tags the root and requests a first pass. invalidateAll,
 * hasPendingBindings and executeBindings forward to both included bindings, so either one owing a
 * rebind makes the sheet report pending.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class MyBrandCardsBindingImpl extends DualCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly under the root at slot 0: the empty-result layout fills slot
        // 1 and the loading layout slot 2, matching the constructor's casts.
        sIncludes.setIncludes(0, 
            new String[] {"layout_cheg_empty_result", "cheg_layout_loading"},
            new int[] {1, 2},
            new int[] {LayoutIds.layout_cheg_empty_result, LayoutIds.cheg_layout_loading});
        // Slots 3 to 6 are mapped but are neither passed to the base constructor nor bound here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.brandCardBottomsheetPill, 3);
        sViewsWithIds.put(ViewIds.myBrandCardsTextView, 4);
        sViewsWithIds.put(ViewIds.howToUseTextView, 5);
        sViewsWithIds.put(ViewIds.myBrandCardsRecycler, 6);
    }

    public MyBrandCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyBrandCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The loading binding from slot 2 comes before the empty-result binding from slot 1,
        // following the base constructor's parameter order.
        super(bindingComponent, root
            , (com.renvalio.compare.databinding.LottieViewBinding) bindings[2]
            , (com.renvalio.compare.databinding.HeaderBinding) bindings[1]
            );
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        if (this.emptyResultBinding != null) {
            setContainedBinding(this.emptyResultBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resets this binding's flags to 0x4, then invalidates both includes so each
                // redoes its full bind.
                mDirtyFlags = 0x4L;
        }
        emptyResultBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each include is checked in turn; the first one with pending work ends the check.
        if (emptyResultBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        throw null;
    }

    @Override
    public final void executeBindings() {
        // No expressions of its own, so the flags are cleared and only the includes are bound,
        // empty result first, then loading.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyResultBinding);
        executeBindingsOn(loadingBinding);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
