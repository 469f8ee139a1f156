/*
 * Binds a stores section: a root LinearLayout, an offer wrapper, a title, a subtitle, a stores
 * list and a view-all text, mapped into six slots. The title, view-all, list and root go to the
 * superclass. The binding carries no values, so a pass only clears the dirty flag.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class StoresBinding extends ListPageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.renvalio.compare.ViewIds.offerWrapper, 1);
        sparseIntArray.put(com.renvalio.compare.ViewIds.storeTitle, 2);
        sparseIntArray.put(com.renvalio.compare.ViewIds.storeSubTitle, 3);
        sparseIntArray.put(com.renvalio.compare.ViewIds.stores, 4);
        sparseIntArray.put(com.renvalio.compare.ViewIds.storeViewAll, 5);
    }

    public StoresBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0 and ids at 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private StoresBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass order is title (2), view-all (5), list (4), root (0). Slot 0 is passed up and
        // also has its tag cleared below.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[5], (RecyclerView) bindings[4], (LinearLayout) bindings[0]);
        // Slots 1 and 3 are cast here; a wrong cast fails at construction.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        TextView textView = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets flag 1 and schedules the first pass once construction is done.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only from invalidateAll() until the next executeBindings().
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 1. executeBindings() only clears them, so binding does nothing beyond
            // resetting this flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
