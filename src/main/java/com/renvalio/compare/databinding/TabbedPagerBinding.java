/*
 * Binds a tabbed pager screen with a toolbar, a tab strip, a pager, a banner frame, a no-result
 * view and an included loading layout. It maps 9 slots and binds no variables itself. Every
 * override also forwards to the include, so invalidating, checking, executing and setting the
 * lifecycle owner treat the pair as one unit.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding extends MainPagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        // Nine slots, as passed to mapBindings(). The loading include inside the ConstraintLayout
        // at slot 1 lands in slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"cheg_layout_loading"}, new int[]{3}, new int[]{com.renvalio.compare.LayoutIds.cheg_layout_loading});
        VIEW_ID_MAP = new SparseIntArray();
        // Slot 2 is cast only to View, so the no-result page can be any view type. Slots 4 to 8
        // hold the banner, toolbar parts, tab strip and pager.
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.no_result_page, 2);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.frameBanner, 4);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.chegToolBar, 5);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.chegToolbarTitle, 6);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.tabLayout, 7);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.pager, 8);
    }


    public TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, INCLUDES, VIEW_ID_MAP));
    }

    private TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, reaches the base as a CoordinatorLayout. Slot 1, the include's parent,
        // only has its tag cleared.
        super(bindingComponent, view, (LottieViewBinding) objArr[3],
                (MaterialToolbar) objArr[5], (TextView) objArr[6], (FrameLayout) objArr[4],
                (View) objArr[2], (ViewPager2) objArr[8], (TabLayout) objArr[7],
                (CoordinatorLayout) objArr[0]);
        // The invalidateAll() call below replaces this with 2.
        this.dirtyFlags = -1;
        // Registers this binding as the include's container, but only when the slot was found.
        if (this.headerLayout != null) {
            setContainedBinding(this.headerLayout);
        }
        ((ConstraintLayout) objArr[1]).setTag(null);
        this.coordinatorLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // Flags are cleared inside the lock, and the include's executeBindingsOn() runs outside it.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.headerLayout);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        // This check runs only when the own flag is 0, so the include's pending state decides the
        // result.
        if(this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind(), so the scheduled pass also finds it
        // dirty.
        this.headerLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }
}
