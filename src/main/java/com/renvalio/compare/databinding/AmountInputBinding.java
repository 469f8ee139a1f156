package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AmountInputBinding extends TextInputFormBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Begins with all bits set; invalidateAll() in the constructor resets it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.renvalio.compare.ViewIds.otherAmountWrapper, 1);
        sparseIntArray.put(com.renvalio.compare.ViewIds.otherAmount, 2);
        sparseIntArray.put(com.renvalio.compare.ViewIds.set, 3);
        sparseIntArray.put(com.renvalio.compare.ViewIds.minMax, 4);
    }

    public AmountInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots (0..4) and no includes, so the includes argument is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AmountInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 (minMax) is passed first, then slot 2 (otherAmount) and slot 3 (set), following
        // the superclass's parameter order.
        super(bindingComponent, view, (TextView) bindings[4], (TextInputEditText) bindings[2], (MaterialButton) bindings[3]);
        TextInputLayout textInputLayout = (TextInputLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing here reads the flags; clearing them is the whole pass. After this, hasPendingBindings() stays
        // false until invalidateAll() runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is ever set, so hasPendingBindings() is true exactly between invalidateAll() and the next executeBindings().
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
