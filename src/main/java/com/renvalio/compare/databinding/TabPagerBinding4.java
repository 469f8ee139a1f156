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
    public final boolean n() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public TabPagerBinding4(androidx.databinding.b bindingComponent, View root) {
        // There are three slots: root at 0, tabs at 1, pager at 2. If the layout holds other view
        // types, the casts below throw ClassCastException before super runs.
        Object[] objects = ViewDataBinding.r(bindingComponent, root, 3, null, sViewsWithIds);
        // the pager and the tabs are type-checked but not kept
        ViewPager2 pager = (ViewPager2) objects[2];
        // The tab layout comes from slot 1, the pager from slot 2.
        TabLayout tabLayout = (TabLayout) objects[1];
        super(root, bindingComponent);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        p();
    }

    @Override
    public final void p() {
        synchronized (this) {
            // Bit 1 only marks the first pass. k() simply clears it.
            mDirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
