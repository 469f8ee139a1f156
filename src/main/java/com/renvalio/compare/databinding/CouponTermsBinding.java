/*
 * Concrete binding for a terms row with a number indicator. It finds the root, the indicator and
 * the terms text with mapBindings and passes the two texts to IndicatorTermsBinding. The layout
 * binds no expressions, so executeBindings only clears the dirty bits. The flags still let
 * hasPendingBindings report the pending first bind between construction and the first
 * executeBindings.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.renvalio.compare.ViewIds;

public final class CouponTermsBinding extends IndicatorTermsBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    // Bit set of pending changes; -1 marks everything as changed
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.numberIndicator, 1);
        VIEW_ID_MAP.put(ViewIds.termsText, 2);
    }

    public CouponTermsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_ID_MAP));
    }

    private CouponTermsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 has no view work tied to it; it only marks the binding as pending until the
            // next executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
