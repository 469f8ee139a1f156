/*
 * Binds a search results screen: a 21-slot view array with one included error-page layout and
 * nineteen views found by id, all handed to ListScreenBaseBinding. Its own dirty flags drive no
 * view updates. executeBindings clears them and runs the error-page binding. hasPendingBindings
 * reports this binding's flags or the include's. invalidateAll resets both before requesting a
 * rebind. setLifecycleOwner passes the owner on to the include, and setViewModel does nothing.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchResultsActivityBinding extends ListScreenBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        // The error page is included under the root, slot 0. It fills slot 2, which the
        // constructor casts to ErrorPageLayoutBinding.
        INCLUDES.setIncludes(0, new String[]{"layout_cheg_error_page"},
                new int[]{2},
                new int[]{com.renvalio.compare.LayoutIds.layout_cheg_error_page});
        // Slots 0 and 2 are absent here because the root and the include fill them. no_result_page
        // takes slot 1 and is passed on as a plain View.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.no_result_page, 1);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.appbar, 3);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.toolbar, 4);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.back, 5);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.toolbarTitle, 6);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.divider, 7);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.progressBar, 8);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.scrollWrapper, 9);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.search_suggestion, 10);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.search_list, 11);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.frameBanner, 12);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.giftCardTitle, 13);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.giftCard, 14);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.offerTitle, 15);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.offer, 16);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.similar_product_title, 17);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.similar_products, 18);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.store_title, 19);
        VIEWS_WITH_IDS.put(com.renvalio.compare.ViewIds.store, 20);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    public SearchResultsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 21 must equal the INCLUDES size and cover index 20, the highest slot read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }
    private SearchResultsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, slot 14 (giftCard)
        // is passed before slot 13 (giftCardTitle), and slot 11 (search_list) before slot 10
        // (search_suggestion).
        super(bindingComponent, root
                , (AppBarLayout) bindings[3], (ImageView) bindings[5]
                , (com.renvalio.compare.databinding.ErrorPageLayoutBinding) bindings[2]
                , (FrameLayout) bindings[12], (RecyclerView) bindings[14]
                , (TextView) bindings[13], (View) bindings[1], (RecyclerView) bindings[16]
                , (TextView) bindings[15], (ProgressBar) bindings[8], (NestedScrollView) bindings[9]
                , (RecyclerView) bindings[11], (RecyclerView) bindings[10]
                , (TextView) bindings[17], (RecyclerView) bindings[18]
                , (RecyclerView) bindings[20], (TextView) bindings[19]
                , (TextView) bindings[6]
        );
        View divider = (View) bindings[7];
        Toolbar toolbar = (Toolbar) bindings[4];
        // Links the error-page binding to this one only when it was found.
        if (errorLayout != null) {
            setContainedBinding(errorLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included error page's pending bindings as part of this pass.
        executeBindingsOn(errorLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The include is queried only after this binding's own flags are clear, and outside the
        // lock.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x4 is the only value this class
                // sets.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include too gives it pending work for the next pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error page receives the same owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel() {}
}
