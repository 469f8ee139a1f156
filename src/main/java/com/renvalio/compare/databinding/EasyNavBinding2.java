/*
 * Binds a layout whose LinearLayout root holds one RecyclerView found by id. Both go to the
 * superclass, the root as its container. No data is bound, so each executeBindings() pass only
 * clears the flags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;

public final class EasyNavBinding2 extends ListContainerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The RecyclerView id maps to slot 1. Slot 0 holds the root, which is why the next
        // constructor casts objects[0] to LinearLayout.
        sparseIntArray.put(ViewIds.easyNav, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public EasyNavBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private EasyNavBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (LinearLayout) objects[0]
                , (RecyclerView) objects[1]);
        this.mDirtyFlags = -1L;
        // Clearing the tag removes the layout's binding tag from the root view once that view has
        // been mapped.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks the first pass. executeBindings() has nothing to bind and just clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
