package com.zenneto.nammametro.Activity;

import android.view.View;

/**
 * The payment options' proceed button (PaymentOptionsActivity): the choice is made by
 * PaymentActionClickListener kind 0, which returns PAYMENT_MODE "payU" or "nammaWallet".
 */
public final class CheckPassFareClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentOptionsActivity activity;

    public CheckPassFareClickListener(int kind, PaymentOptionsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new PaymentActionClickListener(kind, activity).onClick(view);
    }
}
