package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.ViewIds;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds a pager and its tabs with no variables. Only the first pass ever runs.
 */
public final class BannerPagerBinding extends TabPagerBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.bannerViewPager, 1);
        sViewsWithIds.put(ViewIds.bannerTab, 2);
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public BannerPagerBinding(androidx.databinding.b bindingComponent, View root) {
        Object[] objects = ViewDataBinding.r(bindingComponent, root, 3, null, sViewsWithIds);
        // This base takes the root first and the binding component last, unlike most bindings
        // here.
        super(root, (ViewPager2) objects[1], (TabLayout) objects[2] , bindingComponent);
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
