/*
 * Maps the coupons dialog layout and passes its close button up as iconView and its coupons list
 * as couponsRecycler. It binds no data, so executeBindings only clears the dirty bits, and that is
 * what makes hasPendingBindings return false.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;

public final class CouponsDialogBinding extends CouponsDialogBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // None of these views carries a binding tag, so all six are found by id into slots 1 to 6.
        // Slot 5 (closeButton) becomes iconView and slot 6 becomes the coupons list.
        sViewsWithIds.put(ViewIds.hotDealsWrapper, 1);
        sViewsWithIds.put(ViewIds.iconWrapper, 2);
        sViewsWithIds.put(ViewIds.logo, 3);
        sViewsWithIds.put(ViewIds.rewardTitle, 4);
        sViewsWithIds.put(ViewIds.closeButton, 5);
        sViewsWithIds.put(ViewIds.couponsRecycler, 6);
    }

    public CouponsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root ConstraintLayout at 0 plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CouponsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        ConstraintLayout hotDealsWrapper = (ConstraintLayout) bindings[1];
        ConstraintLayout iconWrapper = (ConstraintLayout) bindings[2];
        ImageView logo = (ImageView) bindings[3];
        TextView rewardTitle = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding pending and schedules the pass that clears the marker.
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
                // 0x1 is only a pending marker; no step reads which bit is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no values to bind, so clearing the bits is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Pending rebind flags; all set until the first binding.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
