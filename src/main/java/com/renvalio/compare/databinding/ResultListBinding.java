/*
 * Maps a result list screen from two included layouts, loading and empty result, plus a list found
 * by id. It binds nothing itself: invalidation, pending checks, execution and the lifecycle owner
 * are all forwarded to both children, so they update together with this parent. setViewModel does
 * nothing.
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

public final class ResultListBinding extends StoreListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the loading include at 1, the empty result include at 2, and
        // the list at 3, placed by id because it has no binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"cheg_layout_loading", "layout_cheg_empty_result"}
            , new int[] {1, 2}
            , new int[] {LayoutIds.cheg_layout_loading,
                LayoutIds.layout_cheg_empty_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.clo, 3);
    }

    public ResultListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LottieViewBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (HeaderBinding) bindings[2]
            );
        // Registers each child as contained in this binding; the null checks skip any child that
        // mapBindings did not create.
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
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
        // The children are checked after the lock is released, so pending work in either child
        // makes this binding report pending.
        if (loadingLayout.hasPendingBindings()) {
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
                // 0x8 is only a pending marker. Both children are invalidated as well, so the next
                // pass rebinds them.
                mDirtyFlags = 0x8L;
        }
        loadingLayout.invalidateAll();
        emptyResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the loading child's pending bindings, then the empty result child's.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(emptyResultLayout);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children get this binding's lifecycle owner, so any lifecycle-aware observers they
        // hold follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        emptyResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel() {}

    // Pending rebind flags; all set until the first binding.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
