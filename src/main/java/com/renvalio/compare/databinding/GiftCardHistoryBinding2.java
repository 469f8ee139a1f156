/*
 * Maps a gift card history screen built from three included layouts (loading, error page and empty
 * result) plus a list found by id. It binds nothing itself. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each forward to the three child bindings, so the children
 * update together with this parent. setViewModel does nothing.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class GiftCardHistoryBinding2 extends ShopCouponsBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The includes sit in slots 1 to 3 under the root at slot 0, and the
        // names, slots and layout ids are matched by position in the three arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"cheg_layout_loading", "layout_cheg_error_page", "layout_cheg_empty_result"}
            , new int[] {1, 2, 3}
            , new int[] {LayoutIds.cheg_layout_loading,
                LayoutIds.layout_cheg_error_page,
                LayoutIds.layout_cheg_empty_result});
        sViewsWithIds = new SparseIntArray();
        // The list has no binding tag, so it takes slot 4 by id.
        sViewsWithIds.put(ViewIds.giftCardHistory, 4);
    }

    public GiftCardHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftCardHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[4]
            , (LottieViewBinding) bindings[1]
            , (HeaderBinding) bindings[3]
            , (ErrorPageLayoutBinding) bindings[2]
            , bindingComponent);
        // setContainedBinding registers each included child as contained in this binding. The null
        // checks skip any child that mapBindings did not create.
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        if (this.errorPageLayout != null) {
            setContainedBinding(this.errorPageLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.emptyResultLayout != null) {
            setContainedBinding(this.emptyResultLayout);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the lock is released; any child with pending work makes
        // this binding report pending too.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (errorPageLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyResultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x10 is only a pending marker. Each child is also invalidated, so the next pass
                // rebinds all three.
                mDirtyFlags = 0x10L;
        }
        loadingLayout.invalidateAll();
        errorPageLayout.invalidateAll();
        emptyResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This layout binds no values of its own. Clearing the flags and calling executeBindingsOn() on each
            // include is all that happens.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in turn: loading, then error page,
        // then empty result.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(errorPageLayout);
        executeBindingsOn(emptyResultLayout);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner as this binding, so any lifecycle-aware
        // observers they hold follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        errorPageLayout.setLifecycleOwner(lifecycleOwner);
        emptyResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel() {}

    // Pending rebind flags; all set until the first binding.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
