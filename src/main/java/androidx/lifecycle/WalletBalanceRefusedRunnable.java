package androidx.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;
import com.zenneto.nammametro.Utils.AppUtils;

/* Runs one action on target with argument, whatever type holds (the wallet balance was refused). */
public final class WalletBalanceRefusedRunnable implements Runnable {

    public final Object target;
    public final int type;
    public final Object argument;

    public WalletBalanceRefusedRunnable(Object target, int type, Object argument) {
        this.target = target;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Case 2: the wallet balance was refused, so no funding limit is known: the limit label
        // is hidden and the progress goes away.
        ((WalletTopUP) this.target).maxRechargeLabel.setVisibility(View.GONE);
        AppUtils.setProgressVisible((Context) this.argument, UiTexts.loading, false);
    }
}
