/*
 * Binds a terms row with a rupee symbol image, a number and a description. The three id-mapped
 * views are passed up or cast at construction. The binding carries no values, so each pass only
 * clears the single dirty flag set by invalidateAll().
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class RupeeTermsBinding extends DualTextBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.renvalio.compare.ViewIds.rupeeSymbol, 1);
        sparseIntArray.put(com.renvalio.compare.ViewIds.termsNumber, 2);
        sparseIntArray.put(com.renvalio.compare.ViewIds.termsDescription, 3);
    }

    public RupeeTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 and ids at 1 to 3, so the count must stay one above the
        // highest slot in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RupeeTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // In the superclass's parameter order, the description (slot 3) comes before the number
        // (slot 2).
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[2]);
        ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding() find this binding from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll() and the next executeBindings().
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only flag is 1, and executeBindings() just clears it, so a pass binds no values.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
