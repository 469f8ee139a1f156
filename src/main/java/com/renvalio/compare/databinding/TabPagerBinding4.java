package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.ViewIds;
import com.google.android.material.tabs.TabLayout;

/**
 * The layout has tabs and a pager, but the base class is given only the root.
 */
public final class TabPagerBinding4 extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.tabLayout, 1);
        sViewsWithIds.put(ViewIds.pager, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public TabPagerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: root at 0, tabs at 1, pager at 2. If the layout holds other view
        // types, the casts in the next constructor throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabPagerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(root, bindingComponent);
        // the pager and the tabs are type-checked but not kept
        ViewPager2 pager = (ViewPager2) objects[2];
        // The tab layout comes from slot 1, the pager from slot 2.
        TabLayout tabLayout = (TabLayout) objects[1];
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
