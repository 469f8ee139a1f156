/*
 * Binds a gift card list screen that includes an error page inside its root. mapBindings fills
 * four slots: the root layout in 0, the no_result_page view in 1, the included error binding in 2
 * and the giftCard recycler in 3. The error binding, recycler and no-result view are passed to
 * ListFooterBinding. The child binding held in headerBinding is registered as contained and
 * receives every invalidate, execute, pending check and lifecycle-owner call. No data is bound
 * here directly.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class GiftCardListBinding extends ListFooterBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        // The size 4 matches the slot count in the constructor. The include sits under slot 0 and
        // its binding is stored in slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES = includedLayouts;
        // The three arrays line up by position: layout name, target slot and layout resource. A
        // change to one must be made to all three.
        includedLayouts.setIncludes(0, new String[] {"layout_cheg_error_page"}, new int[] {2},
                new int[] {LayoutIds.layout_cheg_error_page});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.no_result_page, 1);
        VIEWS_WITH_IDS.put(ViewIds.giftCard, 3);
    }

    public GiftCardListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private GiftCardListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives slot 2 (error binding), slot 3 (recycler) and slot 1 (no-result
        // view), in that order.
        super(bindingComponent, view, (ErrorPageLayoutBinding) bindings[2], (RecyclerView) bindings[3],
                (View) bindings[1]);
        this.mDirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.headerBinding;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The flags are cleared under the lock, and the child binding is executed after the lock
        // is released.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding reports pending work when either its own flag or the child binding is dirty.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the only value this class sets. The child is invalidated as well, so both
            // rebind on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner so its observers follow this screen's lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
