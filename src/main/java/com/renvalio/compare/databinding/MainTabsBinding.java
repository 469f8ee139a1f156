/*
 * Binds a screen made of a toolbar with a title, a banner frame, a tab layout, a ViewPager2 and an
 * included loading layout, and keeps the included binding in step with its own. The constructor
 * maps eight slots, links the included binding as a child and schedules a full refresh. The
 * binding has no expressions of its own: executeBindings clears its bits and runs the included
 * binding's pending work. Pending checks, full refreshes and lifecycle owner changes are also
 * forwarded to the child, so the loading layout never lags behind this binding.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding extends ToolbarPagerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    // Bit set of pending changes; -1 marks everything as changed
    public long dirtyFlags = -1;

    static {
        // Eight slots in all: the cheg_layout_loading layout is included inside the view at slot
        // 1, and its binding is placed in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1,
                new String[]{"cheg_layout_loading"},
                new int[]{2},
                new int[]{LayoutIds.cheg_layout_loading});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.frameBanner, 3);
        VIEW_ID_MAP.put(ViewIds.chegToolBar, 4);
        VIEW_ID_MAP.put(ViewIds.chegToolbarTitle, 5);
        VIEW_ID_MAP.put(ViewIds.tabLayout, 6);
        VIEW_ID_MAP.put(ViewIds.pager, 7);
    }

    public MainTabsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_ID_MAP));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 holds the included loading binding rather than a view; the other slots are views
        // matched by id or the two root containers.
        super(bindingComponent, view, (LottieViewBinding) bindings[2], (MaterialToolbar) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[3], (ViewPager2) bindings[7], (TabLayout) bindings[6]);
        ViewDataBinding lottieView = this.includedLoading;
        if (lottieView != null) {
            // Link the included layout back to this containing binding
            setContainedBinding(lottieView);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding's pending work in the same pass, so the loading layout is
        // bound together with this screen.
        executeBindingsOn(this.includedLoading);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when only the included layout has changes, so a caller checking
        // hasPendingBindings does not miss the child.
        if (this.includedLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Refreshing the child as well keeps a full refresh from leaving the loading layout stale.
        this.includedLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included loading layout the same lifecycle owner, so any lifecycle-aware
        // observation inside it follows this screen.
        this.includedLoading.setLifecycleOwner(lifecycleOwner);
    }
}
