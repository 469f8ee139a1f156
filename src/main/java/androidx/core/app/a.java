package androidx.core.app;

import android.content.Context;

import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.AppUtils;

/* The app's shared runnable (the shrinker's name); a_4 selects which action runs against b. */
public final class a implements Runnable {

    public final int a_4;
    /** Target of the action; each case casts it to its own type. */
    public final Object b;

    public a(int i, Object obj) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a_4) {
            case 1:
                // A request starts: show the progress.
                AppUtils.showProgress((Context) this.b, UiTexts.loading, true);
                return;
            case 4:
                // The top-up result was shown: the amount field is cleared for the next one.
                ((WalletTopUP) this.b).amountInput.setText("");
                return;
            default:
                // Tickets were refreshed and no pass list follows: show them now.
                ((AllActiveTicketsFragment) this.b).loadTickets();
        }
    }
}
