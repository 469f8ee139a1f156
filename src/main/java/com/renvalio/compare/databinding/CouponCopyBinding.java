/*
 * Concrete coupon binding whose only view work is making a tap on instructionsText run the current
 * coupon's callback. The constructor gathers six views with mapBindings, hands four of them to
 * CouponBinding and schedules a full bind, during which executeBindings attaches the one click
 * listener. setCoupon only stores the action and sets bit 1, because the action is looked up at
 * tap time and not copied into any view.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.renvalio.compare.CouponAdapter;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

public final class CouponCopyBinding extends CouponBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEW_ID_MAP;

    public final PositionClickListener clickListener;

    // Bit set of pending changes; -1 marks everything as changed
    public long dirtyFlags = -1;

    static {
        // Id-matched views take slots 2 to 5 of the six-slot array; slot 0 is the root
        // ConstraintLayout and slot 1 is the text passed on as instructionsText.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.tvCouponTitle, 2);
        VIEW_ID_MAP.put(ViewIds.couponCopyCode, 3);
        VIEW_ID_MAP.put(ViewIds.chegCouponCopyButton, 4);
        VIEW_ID_MAP.put(ViewIds.tvInstructions, 5);
    }

    public CouponCopyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    private CouponCopyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ImageView copyButton = (ImageView) bindings[4];
        TextView instructions = (TextView) bindings[5];
        this.couponLayout.setTag(null);
        instructionsText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 comes back to onPositionClick, which ignores it because only one view is clickable.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        CouponAdapter.CouponClickAction coupon = this.coupon;
        // A tap before setCoupon, or after setCoupon(null), does nothing.
        if (coupon != null) {
            coupon.callback.invoke();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2, so the listener is attached on the first bind and after
        // each full refresh; bit 1 from setCoupon needs no view work.
        if ((flags & 2L) != 0L) {
            instructionsText.setOnClickListener(clickListener);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setCoupon(CouponAdapter.CouponClickAction coupon) {
        this.coupon = coupon;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
