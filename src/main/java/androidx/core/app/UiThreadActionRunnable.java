package androidx.core.app;

import android.content.Context;

import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.AppUtils;

/* The app's shared runnable; type selects which action runs against target. */
public final class UiThreadActionRunnable implements Runnable {

    public final int type;
    /** Target of the action; each case casts it to its own type. */
    public final Object target;

    public UiThreadActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                // A request starts: show the progress.
                AppUtils.showProgress((Context) this.target, UiTexts.loading, true);
                return;
            case 4:
                // The top-up result was shown: the amount field is cleared for the next one.
                ((WalletTopUP) this.target).amountInput.setText("");
                return;
            default:
                // Tickets were refreshed and no pass list follows: show them now.
                ((AllActiveTicketsFragment) this.target).loadTickets();
        }
    }
}
