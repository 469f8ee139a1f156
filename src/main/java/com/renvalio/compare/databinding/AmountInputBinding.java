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
     * Begins with all bits set; p() in the constructor resets it to 2.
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

    public AmountInputBinding(androidx.databinding.b bindingComponent, View view) {
        // Five slots (0..4) and no includes, so the includes argument is null.
        this(bindingComponent, view, ViewDataBinding.r(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AmountInputBinding(androidx.databinding.b bindingComponent, View view, Object[] bindings) {
        // Slot 4 (minMax) is passed first, then slot 2 (otherAmount) and slot 3 (set), following
        // the superclass's parameter order.
        super(bindingComponent, view, (TextView) bindings[4], (TextInputEditText) bindings[2], (MaterialButton) bindings[3]);
        TextInputLayout textInputLayout = (TextInputLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.a.dataBinding, this);
        p();
    }

    @Override
    public final void k() {
        // Nothing here reads the flags; clearing them is the whole pass. After this, n() stays
        // false until p() runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            // Only bit 2 is ever set, so n() is true exactly between p() and the next k().
            this.mDirtyFlags = 2L;
        }
        s();
    }
}
