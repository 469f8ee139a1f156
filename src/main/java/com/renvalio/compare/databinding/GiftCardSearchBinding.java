/*
 * Binding for a gift card search screen. The constructor maps five slots, passes the ViewPager,
 * search container and tab layout up to the superclass, tags the root with itself and marks itself
 * dirty. executeBindings has no values to apply and only clears the flags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvalio.compare.ViewIds;
import com.google.android.material.tabs.TabLayout;

public final class GiftCardSearchBinding extends TabPagerBinding2  {

    /**
     * Slots 1 to 4 come from these ids; slot 0 is the root CoordinatorLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.searchContainer, 1);
        sViewsWithIds.put(ViewIds.giftCard, 2);
        sViewsWithIds.put(ViewIds.tabLayout, 3);
        sViewsWithIds.put(ViewIds.pager, 4);
    }

    public long dirtyFlags = -1L;

    public GiftCardSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GiftCardSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager) bindings[4], (ConstraintLayout) bindings[1],
                (TabLayout) bindings[3]);
        // The gift card RecyclerView from slot 2 is read into this local only.
        final RecyclerView giftCardRecycler = (RecyclerView) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
