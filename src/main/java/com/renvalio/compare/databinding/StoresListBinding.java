/*
 * Binds a store list screen made of a RecyclerView and one included layout held as contentInclude.
 * The binding has no variables of its own, so each method passes the work to the include.
 * executeBindings() clears the mask and runs the include, hasPendingBindings() asks it,
 * invalidateAll() resets it and setLifecycleOwner() forwards the owner to it.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class StoresListBinding extends com.renvalio.compare.databinding.RecyclerListBinding  {

    /**
     * Holds 3 slots: the root at 0, the included layout at 1 and the stores RecyclerView at 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray SPARSE_VIEWS;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_cheg_empty_result"}, new int[]{1},
                new int[]{LayoutIds.layout_cheg_empty_result});
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(ViewIds.stores, 2);
    }

    public StoresListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEWS));
    }
    private StoresListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the include and bindings[2] is the RecyclerView; the casts follow the
        // superclass parameter order.
        super(bindingComponent, root
            , (com.renvalio.compare.databinding.HeaderBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the include as a child binding; registration is skipped when its slot is null.
        ViewDataBinding containingBinding = this.contentInclude;
        if (containingBinding != null) {
            setContainedBinding(containingBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        contentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs on every pass; the include decides from its own flags what changed.
        executeBindingsOn(this.contentInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // executeBindings() tests no bits, so 0x4 only makes hasPendingBindings() report pending work until the next pass.
            mDirtyFlags = 0x4L;
        }
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void refresh() {}

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
