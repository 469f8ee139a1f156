/*
 * Binds the more-info layout, which has no bound variables. The constructor maps five views, hands
 * four to the superclass and reads one into a local, clears the root's tag and marks one dirty
 * bit. executeBindings() only clears that bit, so this class writes no view after construction.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class MoreInfoBinding extends ItemBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // These ids fill slots 1 to 4; slot 0 is the root layout, read as bindings[0].
        viewIdMap.put(com.renvalio.compare.ViewIds.moreInfoIcon, 1);
        viewIdMap.put(com.renvalio.compare.ViewIds.constraintLayout2, 2);
        viewIdMap.put(com.renvalio.compare.ViewIds.moreInfoDescription, 3);
        viewIdMap.put(com.renvalio.compare.ViewIds.closeButton, 4);
    }

    public long dataBindingDirtyFlags = -1L;

    public MoreInfoBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 5 is the bindings array length, covering slots 0 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private MoreInfoBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ShapeableImageView) bindings[1]
            );
        final TextView moreInfoDescription = (android.widget.TextView) bindings[3];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dataBindingDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() pass.
            return dataBindingDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this class uses.
            dataBindingDirtyFlags = 1;
        }
        requestRebind();
    }

}
