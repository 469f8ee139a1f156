package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.e0;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

/**
 * The payment options' proceed button: returns PAYMENT_MODE "payU" or "nammaWallet". The wallet is
 * refused while its balance is below the pass fare (extra PASS_FARE).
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
        if (!AppUtils.shouldHandleClick(view.getId())) {
            return;
        }
        String mode;
        if (activity.radio_payu.isChecked()) {
            mode = "payU";
        } else if (activity.radio_wallet.isChecked()) {
            mode = "nammaWallet";
            double fare = activity.getIntent().getDoubleExtra("PASS_FARE", 0);
            if (activity.wallet_balance < fare) {
                AppUtils.showDialogOnMainThread(R.drawable.failure, 8, 0, activity,
                        activity.getString(R.string.insufficient_wallet_balance), e0.f, e0.g_3);
                return;
            }
        } else {
            AppUtils.showFailure(activity, activity.getString(R.string.select_payment_option));
            return;
        }
        Intent result = new Intent();
        result.putExtra("PAYMENT_MODE", mode);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
