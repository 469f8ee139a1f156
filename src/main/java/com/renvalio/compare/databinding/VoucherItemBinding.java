/*
 * Binds a voucher row: a tap anywhere on the root layout passes the current voucher to the click
 * handler's onClick function. The code, vertical code and description texts go to VoucherBinding,
 * and the root layout is kept in mboundView0 to carry the listener. setVoucher and setViewModel
 * store their values and request a rebind. executeBindings attaches the listener only on a full
 * invalidation pass.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.VoucherClickHandler;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher;

public final class VoucherItemBinding extends VoucherBinding implements PositionClickListener.PositionClickCallback {
    
    public static final SparseIntArray sViewsWithIds;
    // Listeners
    public final PositionClickListener clickCallback;

    /**
     * The root layout from slot 0, kept because the click listener is attached to it.
     */
    public final ConstraintLayout mboundView0;
    /**
     * The bits here differ from the filter items: 0x1 means the view model was set, 0x2 the
     * voucher was set and 0x4 a full invalidation.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mainVoucherLayout, 1);
        sViewsWithIds.put(ViewIds.voucherCodeVertical, 2);
        sViewsWithIds.put(ViewIds.mainContraintLayout, 3);
        sViewsWithIds.put(ViewIds.voucherCode, 4);
        sViewsWithIds.put(ViewIds.applyCode, 5);
        sViewsWithIds.put(ViewIds.voucherDescription, 6);
        sViewsWithIds.put(ViewIds.dashedDivider, 7);
    }
    public VoucherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VoucherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 4, 2 and 6 hold the voucher code, the vertical code and the description texts. The
        // other mapped slots are not stored.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void onPositionClick(int index) {
        // localize variables for thread safety
        VoucherClickHandler viewModel = this.viewModel;
        // Both values are read once into locals. The index is ignored, and with no handler a tap
        // does nothing even when a voucher is set.
        CHEGVoucher callbackVoucher = this.voucher;
        if (viewModel != null) {
            viewModel.onClick.invoke(callbackVoucher);
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // setVoucher raises only 0x2, so a later setVoucher leaves the listener in place and the
        // next tap reads the new voucher from the field.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(clickCallback);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(VoucherClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setVoucher(CHEGVoucher Voucher) {
        this.voucher = Voucher;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
}
