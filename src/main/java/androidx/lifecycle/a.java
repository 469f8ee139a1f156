package androidx.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;
import com.zenneto.nammametro.Utils.AppUtils;

/* The app's shared runnable (the shrinker's name): a_4 selects the action, b is its target and c
 * its argument. */
public final class a implements Runnable {

    public final Object b;
    public final int a_4;
    public final Object c;

    public a(Object target, int i, Object argument) {
        this.b = target;
        this.a_4 = i;
        this.c = argument;
    }

    @Override
    public final void run() {
        // Case 2: the wallet balance was refused, so no funding limit is known: the limit label
        // is hidden and the progress goes away.
        WalletTopUP walletTopUp = (WalletTopUP) this.b;
        walletTopUp.maxRechargeLabel.setVisibility(View.GONE);
        AppUtils.setProgressVisible((Context) this.c, UiTexts.loading, false);
    }
}
