/*
 * Binds a search page layout with no variables of its own. The layout has a root
 * CoordinatorLayout, a ConstraintLayout at slot 1 hosting three included layouts, and a
 * RecyclerView at slot 7. Construction maps 8 slots, hands the three include bindings and the list
 * to the superclass, links each include as a contained binding, tags the root and invalidates.
 * Afterwards, executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner forward to
 * all three includes in the same fixed order.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchPageBinding2 extends RecyclerListBinding4 {

  // State
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 equals the count passed to mapBindings(). The include slots 2, 3 and 4 must match the casts to
        // LottieViewBinding, ErrorPageLayoutBinding and HeaderBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // All three includes share parent slot 1. Their names, child slots and layout ids are
        // paired by position across the three arrays.
        sIncludes.setIncludes(
            1,
            new String[]{"cheg_layout_loading", "layout_cheg_error_page", "layout_cheg_empty_result"},
            new int[]{2, 3, 4},
            new int[]{ com.renvalio.compare.LayoutIds.cheg_layout_loading,
                        com.renvalio.compare.LayoutIds.layout_cheg_error_page,
                        com.renvalio.compare.LayoutIds.layout_cheg_empty_result});
        // Plain views take slots 5 to 7, after the include slots. Only slot 7, the list, is handed
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvalio.compare.ViewIds.searchContainer, 5);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.frameOffers, 6);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.offers, 7);
    }

    @Override
    public final void executeBindings() {
        // The reset happens under the lock, and the includes run outside it, so a concurrent
        // invalidateAll() is either covered by this pass or marks the next one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(sideBinding);
        executeBindingsOn(emptyStateBinding);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (sideBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout has no view-model variable, so the override has nothing to store or mark dirty.
     */
    @Override
    public final void setViewModel() {
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is only a nonzero marker, since executeBindings() clears the flags without
            // reading any bit.
            mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        sideBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is pushed to each include so that their observers follow the page's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        sideBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    public SearchPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must agree with sIncludes. Casting a slot to the wrong binding class
        // fails with a ClassCastException during inflation.
        super(bindingComponent, root
            , (LottieViewBinding) bindings[2]
            , (ErrorPageLayoutBinding) bindings[3]
            , (HeaderBinding) bindings[4]
            , (RecyclerView) bindings[7]
            );
        // Null checks apply only here; executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() call all three includes directly.
        ViewDataBinding headerBinding = this.headerBinding;
        // setContainedBinding makes this binding the include's parent, so rebind requests from the
        // include pass through this binding.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ViewDataBinding sideBinding = this.sideBinding;
        if (sideBinding != null) {
            setContainedBinding(sideBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding emptyStateBinding = this.emptyStateBinding;
        if (emptyStateBinding != null) {
            setContainedBinding(emptyStateBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all pending bindings
        invalidateAll();
    }
}
