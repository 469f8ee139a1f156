/*
 * Turns an inflated offer card into a typed binding. The public constructor has mapBindings
 * collect the views listed in sViewsWithIds. The private constructor casts five of them into the
 * ActionItemBinding fields, clears the root's tag, registers itself on the root and marks itself
 * dirty.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding with no variables. Views are looked up once and nothing is rebound, so executeBindings() only clears
 * the flags.
 */
public final class OfferCardBinding2 extends ActionItemBinding {

    // State
    public long mDirtyFlags = -1L;

    /**
     * Maps view ids to slots in the 8-entry array from mapBindings(). Slot 0 is the root ConstraintLayout
     * and slots 1 to 7 come from this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.renvalio.compare.ViewIds.offerWrapper, 1);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.logoWrapper, 2);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.site_logo, 3);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.storeName, 4);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.offerRibbon, 5);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.expiry, 6);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.visitSiteButton, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that executeBindings() and invalidateAll() write through, so
        // the answer never sees a half-finished update.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Kept empty, since nothing in this binding changes after construction that these overrides
     * would need to refresh.
     */
    @Override
    public final void updateState() {
    }
    @Override
    public final void updateIcon() {
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 only needs to be nonzero, because executeBindings() clears the flags without
            // testing any bit. The first call, from the constructor, replaces the -1 set at field
            // initialisation.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public OfferCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has no includes, so null stands in for the include table. 8 is one more than
        // the highest slot, 7.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private OfferCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. A mismatched cast
        // fails at inflation with a ClassCastException.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ShapeableImageView) bindings[3]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all pending bindings
        invalidateAll();
    }
}
