/*
 * Binds a deals section whose layout includes a loading layout, and hands its title, see-all text,
 * tab layout and ViewPager2 views to the superclass. The included binding in includedToolbar is
 * registered as contained. Every lifecycle, invalidate, pending check and execute call on this
 * binding is forwarded to it, so the two rebind together. This binding has no variables of its
 * own.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;
import com.google.android.material.tabs.TabLayout;

public final class BestDealsBinding extends TabbedPagerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the root at 0, the included layout at 1, and the six id-mapped
        // views at 2 to 7. The include entry says that this child of slot 0 is filled by a binding
        // of the loading layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"cheg_layout_loading"}, new int[]{1}, new int[]{LayoutIds.cheg_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dealWrapper, 2);
        sViewsWithIds.put(ViewIds.bestDealsTitle, 3);
        sViewsWithIds.put(ViewIds.bestDealsSeeAll, 4);
        sViewsWithIds.put(ViewIds.tabLayout, 5);
        sViewsWithIds.put(ViewIds.tabLayoutContainer, 6);
        sViewsWithIds.put(ViewIds.pager, 7);
    }
    public long mDirtyFlags = -1L;

    public BestDealsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BestDealsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LottieViewBinding) bindings[1]
            , (ViewPager2) bindings[7]
            , (TabLayout) bindings[5]
            );
        ViewDataBinding includedToolbar = this.includedToolbar;
        // Registering the included binding makes it part of this binding's rebinding. The null
        // check skips registration when the superclass left no included binding.
        if (includedToolbar != null) {
            setContainedBinding(includedToolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well keeps a full rebind from leaving its views
        // with old values.
        includedToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flag is cleared, since
        // this layout has nothing else to bind.
        executeBindingsOn(includedToolbar);
    }
}
