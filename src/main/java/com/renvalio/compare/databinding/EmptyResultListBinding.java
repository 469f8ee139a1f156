/*
 * Binds a list screen whose root ConstraintLayout holds an included empty-result layout and a
 * RecyclerView with id offers. The constructor maps three slots, hands the include (slot 1) and
 * the RecyclerView (slot 2) to RecyclerListBinding5 and registers toolbar as a contained binding.
 * This binding has no variables of its own, so executeBindings(), hasPendingBindings(),
 * invalidateAll() and setLifecycleOwner() mostly pass their work on to toolbar.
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

/**
 * A list binding based on [RecyclerListBinding5] that includes [layout_cheg_empty_result]
 * for the empty state.
 */
public final class EmptyResultListBinding extends RecyclerListBinding5 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

    static {
        // Index 0 means the include sits directly in the root; its binding is stored in slot 1,
        // the same slot cast to HeaderBinding below.
        INCLUDES.setIncludes(
                0,
                new String[]{"layout_cheg_empty_result"},
                new int[]{1},
                new int[]{LayoutIds.layout_cheg_empty_result}
        );
    }

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The offers view is found by id and stored in slot 2.
        VIEWS_WITH_IDS.put(ViewIds.offers, 2);
    }

    public long dirtyFlags = -1L;

    public EmptyResultListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the main constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS
        ));
    }

    private EmptyResultListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (HeaderBinding) bindings[1],
                (RecyclerView) bindings[2]
        );

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // setContainedBinding() makes the include route its rebind requests through this binding.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, because this binding updates no views of
            // its own.
            dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending when this binding or the include still has work.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Resetting this binding also resets the include before requestRebind() runs.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the include follows the parent's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void resetBinding() {
        // No-op
    }
}
