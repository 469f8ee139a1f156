/*
 * Concrete binding for a discounts layout with a sort title, a divider and a recycler view. Only
 * the recycler view is handed to RecyclerContentBinding. It binds no variables, so executeBindings
 * only clears the flag set by invalidateAll, and refreshBindings does nothing.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;

public final class DiscountsBinding extends RecyclerContentBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three ids take slots 1 to 3 after the root in slot 0, which is why mapBindings is
        // asked for 4 entries.
        sViewsWithIds.put(ViewIds.titleSortBy, 1);
        sViewsWithIds.put(ViewIds.divider, 2);
        sViewsWithIds.put(ViewIds.discounts, 3);
    }

    public DiscountsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindAt(bindingComponent, root));
    }

    private DiscountsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only slot 3, the recycler view, reaches the base class. Slots 1 and 2 are found but this
        // class does not store them.
        super(bindingComponent, root, (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindAt(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This sets flag 0x2. Any non-zero value makes hasPendingBindings return true until
            // executeBindings sets it to zero.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void refreshBindings() {
    }
}
