/*
 * Binds a layout whose ConstraintLayout root holds a ViewPager2 and a TabLayout, both found by id
 * and handed to the superclass. No data is bound, so each executeBindings() pass only clears the
 * dirty flags, and hasPendingBindings() reads false from then on until invalidateAll() runs again.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.ViewIds;
import com.google.android.material.tabs.TabLayout;

public final class BannerPagerBinding extends TabPagerBinding3 {
    /**
     * Maps view ids to slots in the array that mapBindings returns: the pager to slot 1 and the
     * tabs to slot 2, with the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.bannerViewPager, 1);
        sViewsWithIds.put(ViewIds.bannerTab, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public BannerPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root and the two mapped views. A view of another type in a slot
        // makes a cast in the next constructor throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BannerPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(root, (ViewPager2) objects[1], (TabLayout) objects[2] , bindingComponent);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks the first pass. executeBindings() simply clears it.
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
