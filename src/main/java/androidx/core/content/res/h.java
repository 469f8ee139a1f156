package androidx.core.content.res;

import com.zenneto.nammametro.ActivityTaWallet.TopUpSyncTask;
import com.zenneto.nammametro.ActivityTaWallet.WalletBalanceFetcher;
import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;

/* The app's shared runnable (the shrinker's name): b selects the action, a_4 is its number argument
 * and c its target. */
public final class h implements Runnable {

    public final int a_4;
    public final int b;
    public final Object c;

    public h(int index, int i, Object target) {
        this.a_4 = index;
        this.b = i;
        this.c = target;
    }

    @Override
    public final void run() {
        // Case 1, the wallet top-up screen's refresh (on an executor): the balance and funding limit
        // (300) first, then the top-up history (307), whose tabs open on index a_4.
        WalletTopUP activity = (WalletTopUP) this.c;
        new WalletBalanceFetcher(activity, activity).run();
        new TopUpSyncTask(activity, this.a_4).run();
    }
}
