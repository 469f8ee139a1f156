/*
 * Shows vouchers as data-bound RecyclerView rows, and ListAdapter diffs updates with
 * VoucherDiffCallback. Each bind sets the voucher on the row's binding and fills the title, code
 * and description views directly. It also attaches the click handler as the binding's view model.
 * Rows are filled only when the handler is non-null, so without one a row stays empty or keeps a
 * recycled row's contents.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.VoucherBinding;
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher;

public final class VoucherAdapter extends ListAdapter<CHEGVoucher, RecyclerView.ViewHolder> {

    public final VoucherClickHandler listener;

    public VoucherAdapter(VoucherClickHandler voucherClickHandler) {
        super(new VoucherDiffCallback());
        this.listener = voucherClickHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int holderMarker = VoucherViewHolder.viewType;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds row views itself.
        VoucherBinding voucherBinding = DataBindingUtil.inflate(from, R.layout.item_cheg_voucher, parent, false, null);
        return new VoucherViewHolder(voucherBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped. onCreateViewHolder only ever creates
        // VoucherViewHolder.
        if (holder instanceof VoucherViewHolder) {
            CHEGVoucher cHEGVoucher = getItem(position);
            VoucherClickHandler voucherClickHandler = this.listener;
            if (voucherClickHandler != null) {
                VoucherViewHolder voucherViewHolder = (VoucherViewHolder) holder;
                voucherViewHolder.binding.setVoucher(cHEGVoucher);
                voucherViewHolder.binding.executePendingBindings();
                // The title and code views both show the coupon code. These calls run after
                // executePendingBindings, so they replace anything the bindings just wrote to the
                // same views.
                voucherViewHolder.binding.titleView.setText(cHEGVoucher.getCouponCode());
                voucherViewHolder.binding.codeView.setText(cHEGVoucher.getCouponCode());
                voucherViewHolder.binding.descriptionView.setText(cHEGVoucher.getDescription());
                voucherViewHolder.binding.setViewModel(voucherClickHandler);
            }
        }
    }

    public static final class VoucherViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;
        public final VoucherBinding binding;

        static {
            viewType = 0;
        }

        public VoucherViewHolder(VoucherBinding voucherBinding) {
            super(voucherBinding.getRoot());
            this.binding = voucherBinding;
        }
    }
}
