package androidx.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;
import com.zenneto.nammametro.Utils.AppUtils;

/* The app's shared runnable (the shrinker's name): type selects the action, target is what it
 * acts on and argument its argument. */
public final class a implements Runnable {

    public final Object target;
    public final int type;
    public final Object argument;

    public a(Object target, int type, Object argument) {
        this.target = target;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Case 2: the wallet balance was refused, so no funding limit is known: the limit label
        // is hidden and the progress goes away.
        WalletTopUP walletTopUp = (WalletTopUP) this.target;
        walletTopUp.maxRechargeLabel.setVisibility(View.GONE);
        AppUtils.setProgressVisible((Context) this.argument, UiTexts.loading, false);
    }
}
