/*
 * Maps an error page layout whose image, message and retry views are found by id; only the retry
 * view is passed up to ErrorPageLayoutBinding. No values are bound, so executeBindings only clears
 * the dirty bits, and that is what makes hasPendingBindings return false.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.renvalio.compare.ViewIds;

public final class ErrorLayoutBinding extends ErrorPageLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding tags, so they are placed in slots 1 to 3 by id.
        sViewsWithIds.put(ViewIds.error_image, 1);
        sViewsWithIds.put(ViewIds.errorMsg, 2);
        sViewsWithIds.put(ViewIds.retry, 3);
    }

    public ErrorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root ConstraintLayout at 0 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (TextView) bindings[3]
            , bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x1 is only a pending marker; nothing reads which bit is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Pending rebind flags; all set until the first binding.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
