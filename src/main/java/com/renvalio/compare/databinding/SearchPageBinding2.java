package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search page binding with three included bindings and no variables. Its flags, pending check,
 * invalidate and lifecycle owner all fan out to headerBinding, sideBinding and emptyStateBinding.
 */
public final class SearchPageBinding2 extends RecyclerListBinding4 {

  // State
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.c sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 equals the count passed to r(). The include slots 2, 3 and 4 must match the casts to
        // LoadingStateBinding2, ErrorStateBinding2 and EmptyStateBinding2 in the constructor.
        sIncludes = new ViewDataBinding.c(8);
        sIncludes.a(
            1,
            new String[]{"cheg_layout_loading", "layout_cheg_error_page", "layout_cheg_empty_result"},
            new int[]{2, 3, 4},
            new int[]{ com.renvalio.compare.LayoutIds.cheg_layout_loading,
                        com.renvalio.compare.LayoutIds.layout_cheg_error_page,
                        com.renvalio.compare.LayoutIds.layout_cheg_empty_result});
        // Slots 5 and 6 are only looked up; slot 7, offers, is the RecyclerView handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvalio.compare.ViewIds.searchContainer, 5);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.frameOffers, 6);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.offers, 7);
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        headerBinding.l();
        sideBinding.l();
        emptyStateBinding.l();
    }


    /**
     * Checks own flags under the lock, then each include in turn, returning at the first true.
     */
    @Override
    public final boolean n() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.n()) {
            return true;
        }
        if (sideBinding.n()) {
            return true;
        }
        if (emptyStateBinding.n()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel() {
    }

    @Override
    public final void p() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        headerBinding.p();
        sideBinding.p();
        emptyStateBinding.p();
        s();
    }
    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        headerBinding.t(lifecycleOwner);
        sideBinding.t(lifecycleOwner);
        emptyStateBinding.t(lifecycleOwner);
    }

    public SearchPageBinding2(androidx.databinding.b bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.r(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchPageBinding2(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LoadingStateBinding2) bindings[2]
            , (ErrorStateBinding2) bindings[3]
            , (EmptyStateBinding2) bindings[4]
            , (RecyclerView) bindings[7]
            );
        // Null checks apply only here; k(), n(), p() and t() call all three includes directly.
        ViewDataBinding headerBinding = this.headerBinding;
        if (headerBinding != null) {
            headerBinding.p = this;
        }
        ViewDataBinding sideBinding = this.sideBinding;
        if (sideBinding != null) {
            sideBinding.p = this;
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding emptyStateBinding = this.emptyStateBinding;
        if (emptyStateBinding != null) {
            emptyStateBinding.p = this;
        }
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        // invalidate all pending bindings
        p();
    }
}
