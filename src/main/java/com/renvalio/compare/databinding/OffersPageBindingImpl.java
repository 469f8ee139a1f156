/*
 * Binds an offers page made of a toolbar, a banner frame, a recycler list and three included state
 * layouts for loading, error and empty result. The constructor maps 9 views, links each include to
 * this binding, tags the root and requests a first pass. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the three includes in the same order:
 * loading, error, then empty result. That keeps their state in step with the page.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BestDealViewModel2;
import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class OffersPageBindingImpl extends ToolbarRecyclerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // All three includes sit under the view at slot 1 and fill slots 2, 3 and 4 in the order
        // of the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"cheg_layout_loading", "layout_cheg_error_page", "layout_cheg_empty_result"},
            new int[] {2, 3, 4},
            new int[] {LayoutIds.cheg_layout_loading, LayoutIds.layout_cheg_error_page,
                LayoutIds.layout_cheg_empty_result});
        // Slots 5 to 8 hold the banner frame, toolbar, toolbar title and offers list, cast in the
        // constructor to the types the base class expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.frameBanner, 5);
        sViewsWithIds.put(ViewIds.chegToolBar, 6);
        sViewsWithIds.put(ViewIds.chegToolbarTitle, 7);
        sViewsWithIds.put(ViewIds.offers, 8);
    }

    public OffersPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OffersPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order; for example, slot 6, the
        // toolbar, comes second and slot 8, the list, comes last.
        super(bindingComponent, root
            , (com.renvalio.compare.databinding.LottieViewBinding) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.renvalio.compare.databinding.ErrorPageLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.renvalio.compare.databinding.HeaderBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // included layouts point back to this binding
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        if (this.errorBinding != null) {
            setContainedBinding(this.errorBinding);
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        if (this.emptyResultBinding != null) {
            setContainedBinding(this.emptyResultBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is this binding's full-rebind bit. executeBindings clears it without
                // testing it, because no view of this page is bound to an expression.
                mDirtyFlags = 0x10L;
        }
        loadingBinding.invalidateAll();
        errorBinding.invalidateAll();
        emptyResultBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in any include makes the page report pending, even with its own flags
        // clear.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyResultBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setToolbarState(BestDealViewModel2 toolbarState) {
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include so they observe with the page's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyResultBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings inside this pass, in the same order used elsewhere.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(emptyResultBinding);
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
