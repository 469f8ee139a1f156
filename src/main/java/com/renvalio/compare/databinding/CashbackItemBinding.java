/*
 * Concrete binding for a cashback row. The constructor maps the inflated views into a six-slot
 * array, hands five of them to the superclass, tags the root with itself and marks everything
 * dirty. With no bound expressions, executeBindings only resets the dirty flags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.material.button.MaterialButton;

public final class CashbackItemBinding extends CompareFilterBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
     * ConstraintLayout, which needs no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 1);
        sViewsWithIds.put(ViewIds.image, 2);
        sViewsWithIds.put(ViewIds.subTitle, 3);
        sViewsWithIds.put(ViewIds.earnCashback, 4);
        sViewsWithIds.put(ViewIds.check, 5);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 1 before any
     * rebind.
     */
    public long dirtyFlags = -1L;

    public CashbackItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CashbackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[5], (MaterialButton) bindings[4],
                (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
