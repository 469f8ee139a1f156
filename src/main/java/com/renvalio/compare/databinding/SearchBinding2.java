/*
 * Concrete binding for a search layout that finds the search view and the text input by id. It
 * passes only the input field to InputFieldBinding. It binds no variables, so executeBindings only
 * clears the flag raised by invalidateAll.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchBinding2 extends InputFieldBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two ids take slots 1 and 2 and the root takes slot 0, which gives mapBindings its
        // size of 3.
        sViewsWithIds.put(ViewIds.searchview, 1);
        sViewsWithIds.put(ViewIds.searchItem, 2);
    }

    public SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindAt(bindingComponent, root));
    }

    private SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 2 is the search text input. Slot 1 is found but this class does not keep it.
        super(bindingComponent, root, (TextInputEditText) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindAt(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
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
            // 0x1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
