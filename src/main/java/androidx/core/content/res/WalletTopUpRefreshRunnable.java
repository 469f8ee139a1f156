package androidx.core.content.res;

import com.zenneto.nammametro.ActivityTaWallet.TopUpSyncTask;
import com.zenneto.nammametro.ActivityTaWallet.WalletBalanceFetcher;
import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;

/* Runs one action on target with the number argument, whatever type holds (the wallet top-up refresh). */
public final class WalletTopUpRefreshRunnable implements Runnable {

    public final int argument;
    public final int type;
    public final Object target;

    public WalletTopUpRefreshRunnable(int argument, int type, Object target) {
        this.argument = argument;
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Case 1, the wallet top-up screen's refresh (on an executor): the balance and funding limit
        // (300) first, then the top-up history (307), whose tabs open on index argument.
        WalletTopUP activity = (WalletTopUP) this.target;
        new WalletBalanceFetcher(activity, activity).run();
        new TopUpSyncTask(activity, this.argument).run();
    }
}
