/*
 * Binds a layout that holds a ViewPager2 and a TabLayout. It finds both views through its
 * id-to-slot map and hands them to the superclass. It has no variables to bind, so its dirty flag
 * only records that a full rebind was requested, and executeBindings clears it.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.ViewIds;
import com.google.android.material.tabs.TabLayout;

public final class AnnouncementBannerBinding extends ViewPagerTabsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * ConstraintLayout, so there are three slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.announcementBannerViewPager, 1);
        sViewsWithIds.put(ViewIds.announcementTab, 2);
    }
    public long mDirtyFlags = -1L;

    public AnnouncementBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AnnouncementBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ViewPager2) bindings[1]
            , (TabLayout) bindings[2]
            , bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
