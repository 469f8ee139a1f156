/*
 * Binds a layout made of a root ConstraintLayout and one TextView. The constructor maps the views,
 * tags the root with this binding and calls invalidateAll(), which sets bit 4 and asks for a
 * rebind. On the next executeBindings() pass the root gets a click listener whose callback,
 * onPositionClick(), does nothing, and the TextView's text is set to null.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

public final class CheckImageBinding extends ViewTextBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Tells mapBindings() to put the view with id checkImage into slot 2 of the 3-slot array.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout rootLayout;
    public final PositionClickListener clickListener;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.checkImage, 2);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() overwrites it with 4.
     */
    public long dirtyFlags = -1L;

    public CheckImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the main constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private CheckImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 is the TextView passed up to ViewTextBinding.
        super(root, (TextView) bindings[1], bindingComponent);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must exist before any binding pass, because executeBindings() attaches this same
        // instance to rootLayout.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        // no-op
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reads and clears the flags under the lock, so a flag set while views are being updated
        // waits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Example: after invalidateAll() flags is 4, so 4 & 5 = 4 and the text is written; with
        // flags 0 nothing runs.
        long cachedText = flags & 5;
        // Bit 4 is set only by invalidateAll(), so the click listener is attached once per reset, not on every
        // pass.
        if ((flags & 4) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if (cachedText != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.requestRebind();
    }
}
