/*
 * Binds an order detail sheet whose fifteen child views are all found by id; seven text views,
 * among them amount, title, order id and request date, go to ContentTextBinding. Nothing is bound
 * to them here, so the dirty flag only records whether an invalidation has happened since the last
 * executeBindings.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;

public final class OrderDetailBindingImpl extends ContentTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot numbers are the array positions the constructor reads; for example ViewIds.amount
        // maps to 4, so bindings[4] becomes the first TextView handed to the superclass.
        sViewsWithIds.put(ViewIds.wrapper, 1);
        sViewsWithIds.put(ViewIds.bottomSheetPill, 2);
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.amount, 4);
        sViewsWithIds.put(ViewIds.offerImageview, 5);
        sViewsWithIds.put(ViewIds.mainLayout, 6);
        sViewsWithIds.put(ViewIds.transactedStore, 7);
        sViewsWithIds.put(ViewIds.transactedStoreName, 8);
        sViewsWithIds.put(ViewIds.guideline, 9);
        sViewsWithIds.put(ViewIds.title_request_date, 10);
        sViewsWithIds.put(ViewIds.request_date, 11);
        sViewsWithIds.put(ViewIds.orderId, 12);
        sViewsWithIds.put(ViewIds.orderIdText, 13);
        sViewsWithIds.put(ViewIds.expiryDate, 14);
        sViewsWithIds.put(ViewIds.expiryDateText, 15);
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views such as expiryDate, expiryDateText, guideline and offerImageview are located but
        // not passed on, so the superclass gets no reference to them.
        super(bindingComponent, root, ((TextView)bindings[4]), ((TextView)bindings[12]), ((TextView)bindings[13]), ((TextView)bindings[11]), ((TextView)bindings[3]), ((TextView)bindings[7]), ((TextView)bindings[8]));
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: the root at slot 0 plus the fifteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
