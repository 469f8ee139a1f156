/*
 * Binds one coupon filter row: a root ConstraintLayout holding a check image and a capitalised
 * text view, which mapBindings finds through sViewsWithIds and the constructor hands to the base
 * class. Setters and invalidateAll() record changes as bits in dirtyFlags under the object's lock
 * and request a rebind, and executeBindings() takes and clears those bits. A pass changes a view
 * only by attaching the click listener to the root. A tap then reaches onPositionClick, which
 * forwards the filter's id to the handler's action.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ActionHolder;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.offers.CHEGCouponFilter;
import com.renvalio.compare.ui.custom.CHEGCapitaliseTextview;

public final class CouponFilterItemBindingImpl extends CouponItemBinding2 implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the check image and text view ids to slots 1 and 2 of the array that mapBindings fills.
     * Slot 0 is the root layout, so the array has 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public final PositionClickListener clickCallback;

    /**
     * All bits start set, so the first executeBindings() pass applies everything. Bits: 0x1 is couponFilter, 0x2
     * is handler, and 0x4 is the one-time listener setup that invalidateAll() sets.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.checkImage, 1);
        sViewsWithIds.put(ViewIds.couponFilter, 2);
    }

    public CouponFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CouponFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (CHEGCapitaliseTextview) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;

        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x4 bit leads to work. The bits that the setters set are cleared without
        // effect, so the listener is attached on the first pass and again only after another
        // invalidateAll().
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(ActionHolder handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setCouponFilter(CHEGCouponFilter couponFilter) {
        this.couponFilter = couponFilter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        final ActionHolder handler = this.handler;
        final CHEGCouponFilter couponFilter = this.couponFilter;
        // Does nothing unless the handler and the filter are both set and the filter has an id.
        // For example, a filter with id 12 calls handler.action with 12. Number ids are narrowed
        // by intValue, so 12.7 would arrive as 12.
        if(handler != null && couponFilter != null) {
            Number id = couponFilter.getId();
            if(id != null) {
                handler.action.invoke(id.intValue());
            }
        }
    }

}
