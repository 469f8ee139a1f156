/*
 * Binds a tabbed screen holding a close button, a TabLayout and a ViewPager; the views are found
 * by id and handed to TabsBinding, and because nothing is bound, the dirty flag only records
 * whether a rebind is pending.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renvalio.compare.ViewIds;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding extends TabsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.close, 1);
        sViewsWithIds.put(ViewIds.tabLayout, 2);
        sViewsWithIds.put(ViewIds.pager, 3);
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order close, pager, tabs, which differs from their
        // slot order 1, 3, 2, so keep these casts aligned when adding views.
        super(bindingComponent, root, ((ImageView)bindings[1]), ((ViewPager)bindings[3]), ((TabLayout)bindings[2]));
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
