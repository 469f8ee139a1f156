/*
 * Abstract binding for a voucher item with title, code and description text views. Subclasses
 * assign the voucher and a VoucherClickHandler through setVoucher and setViewModel, backed by the
 * public fields.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.VoucherClickHandler;
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher;

public abstract class VoucherBinding extends BaseDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView codeView;
    public final TextView descriptionView;

    public CHEGVoucher voucher;
    public VoucherClickHandler viewModel;
    public final TextView titleView;

    /**
     * The three text views arrive in the order title, code, description. All three share one type,
     * so swapping arguments would go unnoticed by the compiler.
     */
    public VoucherBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.titleView = textView;
        this.codeView = textView2;
        this.descriptionView = textView3;
    }

    public abstract void setViewModel(VoucherClickHandler voucherClickHandler);

    public abstract void setVoucher(CHEGVoucher voucher);

}
