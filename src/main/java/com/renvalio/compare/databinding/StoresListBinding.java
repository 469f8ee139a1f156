package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

/**
 * Binds a store list: a RecyclerView at slot 2 and an included empty-result layout at slot 1,
 * three slots in all.
 */
public final class StoresListBinding extends com.renvalio.compare.databinding.RecyclerListBinding  {

    public static final ViewDataBinding.c INCLUDES = new ViewDataBinding.c(3);
    public static final SparseIntArray SPARSE_VIEWS;

    static {
        // Slot 1 here must match the constructor's HeaderBinding cast of bindings[1].
        INCLUDES.a(0, new String[]{"layout_cheg_empty_result"}, new int[]{1},
                new int[]{LayoutIds.layout_cheg_empty_result});
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(ViewIds.stores, 2);
    }

    public StoresListBinding(@androidx.annotation.NonNull androidx.databinding.b bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 3, INCLUDES, SPARSE_VIEWS));
    }
    private StoresListBinding(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.renvalio.compare.databinding.HeaderBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding containingBinding = this.contentInclude;
        if (containingBinding != null) {
            containingBinding.p = this;
        }
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        p();
    }

    @Override
    public final void t(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        contentInclude.t(lifecycleOwner);
    }

    @Override
    public final void k() {
        // This binding has no values of its own, so a pass only clears the mask and forwards to
        // the include.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        this.contentInclude.l();
    }

    @Override
    public final boolean n() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentInclude.n()) {
            return true;
        }
        return false;
    }

    @Override
    public final void p() {
        synchronized(this) {
            // k() tests no bits, so 0x4 only makes n() report pending work until the next pass.
            mDirtyFlags = 0x4L;
        }
        contentInclude.p();
        s();
    }

    @Override
    public final void setViewModel() {}

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
