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

/**
 * Binds a tabbed pager screen with a toolbar, banner, tabs and a loading include.
 */
public final class TabbedPagerBinding extends MainPagerBaseBinding {

    public static final ViewDataBinding.c INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        // Nine slots, 0 through 8. Slot 3 is the include, and slots 2 and 4 through 8 come from
        // VIEW_ID_MAP.
        INCLUDES = new ViewDataBinding.c(9);
        // Slot 1 is the ConstraintLayout that hosts the include. Slot 3 is cast to
        // LottieViewBinding in the constructor.
        INCLUDES.a(1, new String[]{"cheg_layout_loading"}, new int[]{3}, new int[]{com.renvalio.compare.LayoutIds.cheg_layout_loading});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.no_result_page, 2);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.frameBanner, 4);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.chegToolBar, 5);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.chegToolbarTitle, 6);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.tabLayout, 7);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.pager, 8);
    }


    public TabbedPagerBinding(androidx.databinding.b bVar, View view) {
        this(bVar, view, r(bVar, view, 9, INCLUDES, VIEW_ID_MAP));
    }

    private TabbedPagerBinding(androidx.databinding.b bVar, View view, Object[] objArr) {
        // Slot 0 is the root CoordinatorLayout, later reached as rootLayout. Slot 2 is passed as a
        // plain View.
        super(bVar, view, (LottieViewBinding) objArr[3],
                (MaterialToolbar) objArr[5], (TextView) objArr[6], (FrameLayout) objArr[4],
                (View) objArr[2], (ViewPager2) objArr[8], (TabLayout) objArr[7],
                (CoordinatorLayout) objArr[0]);
        // The p() call below replaces this with 2.
        this.dirtyFlags = -1;
        if (this.headerLayout != null) {
            this.headerLayout.p = this;
        }
        ((ConstraintLayout) objArr[1]).setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.a.dataBinding, this);
        p();
    }


    @Override
    public final void k() {
        // Flags are cleared inside the lock, and the include's l() runs outside it.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        this.headerLayout.l();
    }


    /**
     * True if this binding has flags. Otherwise the include is asked.
     */
    @Override
    public final boolean n() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        if(this.headerLayout.n()) {
            return true;
        }
        return false;
    }


    @Override
    public final void p() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.headerLayout.p();
        s();
    }


    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner after the superclass.
        super.t(lifecycleOwner);
        this.headerLayout.t(lifecycleOwner);
    }
}
