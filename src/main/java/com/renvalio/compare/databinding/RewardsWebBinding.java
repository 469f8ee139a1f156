/*
 * Binds a web content screen made of a web view, a progress bar, bottom bar views and two included
 * layouts, an error page and a loading animation. This binding has no bindings of its own.
 * executeBindings() clears its mask and then runs errorInclude followed by headerInclude, and
 * hasPendingBindings() and invalidateAll() cover both includes as well. The constructor registers
 * each include as a child binding before its closing invalidateAll().
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class RewardsWebBinding extends com.renvalio.compare.databinding.WebContentBinding  {

    /**
     * Holds 11 slots: the root at 0, the two includes at 1 and 2, and the id-mapped views at 3 to
     * 10.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Names and slots pair up by position: the error page goes to 1 and loading to 2. The
        // constructor casts bindings[1] to ErrorPageLayoutBinding and bindings[2] to LottieViewBinding,
        // so both orders must stay in step.
        INCLUDES.setIncludes(0, new String[]{"layout_cheg_error_page", "cheg_layout_loading"}, new int[]{1, 2},
                new int[]{LayoutIds.layout_cheg_error_page, LayoutIds.cheg_layout_loading});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.progressBar, 3);
        VIEWS_WITH_IDS.put(ViewIds.webView, 4);
        VIEWS_WITH_IDS.put(ViewIds.rewardsLottieAnimationView, 5);
        VIEWS_WITH_IDS.put(ViewIds.bottomBar, 6);
        VIEWS_WITH_IDS.put(ViewIds.navDivider, 7);
        VIEWS_WITH_IDS.put(ViewIds.logo, 8);
        VIEWS_WITH_IDS.put(ViewIds.deals, 9);
        VIEWS_WITH_IDS.put(ViewIds.close, 10);
    }

    public RewardsWebBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills the 11-slot array from root, using both tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private RewardsWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. Slots 5, 7 and 8
        // (rewardsLottieAnimationView, navDivider, logo) are mapped but not passed on.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[6]
            , (com.renvalio.compare.databinding.LottieViewBinding) bindings[2]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (com.renvalio.compare.databinding.ErrorPageLayoutBinding) bindings[1]
            , (ProgressBar) bindings[3]
            , (WebView) bindings[4]
            );
        // Each include is made a child binding of this one, and a null slot skips registration.
        ViewDataBinding headerBinding = this.headerInclude;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ViewDataBinding errorBinding = this.errorInclude;
        if (errorBinding != null) {
            setContainedBinding(errorBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on root under the data-binding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        throw null;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bits are tested; the mask is only cleared, and all view updates come from the two
            // includes.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.errorInclude);
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either include counts. They are asked in the same order executeBindings() processes
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Resets this mask to 0x4 and then both includes, in the same order as executeBindings().
            mDirtyFlags = 0x4L;
        }
        // Both includes are reset before requestRebind(), so the scheduled pass rebinds them
        // fully.
        errorInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
