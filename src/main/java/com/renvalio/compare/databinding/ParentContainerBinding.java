/*
 * Binds a layout whose root is a constraint layout holding one frame layout. It has no bound
 * variables, so its binding pass only clears the single dirty bit set at construction.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ParentContainerBinding extends BaseLayoutBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The frame layout's id maps to slot 1; slot 0 is the root.
        viewIdMap.put(com.renvalio.compare.ViewIds.parentContainer, 1);
    }

    public long dataBindingDirtyFlags = -1L;

    public ParentContainerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 2 is the bindings array length, covering slots 0 and 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIdMap));
    }

    private ParentContainerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view
            , (ConstraintLayout) bindings[0]
            );
        // Looked up and kept only in a local; the class keeps no field for it.
        final FrameLayout parentContainer = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Through invalidateAll(), bit 1 is set, so hasPendingBindings() reports a pending pass until the first executeBindings() runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to views. Clearing under the lock keeps hasPendingBindings() in step with the
        // setters' locking.
        synchronized(this) {
            this.dataBindingDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writes use, so the check sees the latest value written.
            return dataBindingDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dataBindingDirtyFlags = 1;
        }
        requestRebind();
    }

}
