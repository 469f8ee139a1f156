package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a layout with one image and no variables. With no setters, the only dirty bit is 0x1,
 * which invalidateAll() sets.
 */
public final class PopUpBindingImpl extends ImageTileBinding {

    public final static SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Index 1 must match the ShapeableImageView cast. Index 0 is the ConstraintLayout root.
        sViewsWithIds.put(ViewIds.popUpImage, 1);
    }

    public PopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, PopUpBindingImpl.sViewsWithIds));
    }

    private PopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0]);

        container.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * There is nothing to apply. Clearing the flags is what makes hasPendingBindings() report no pending work
     * afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
