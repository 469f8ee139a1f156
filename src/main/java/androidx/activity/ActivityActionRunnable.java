package androidx.activity;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Activity.QrTicketPurchaseActivity;
import com.zenneto.nammametro.Utils.AppUtils;

/* The app's shared runnable; type selects which action runs against target. */
public final class ActivityActionRunnable implements Runnable {

    public final int type;
    /** Target of the action; each case casts it to its own type. */
    public final Object target;

    public ActivityActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                // The request is answered: the progress shown before it goes away.
                AppUtils.showProgress((Context) this.target, UiTexts.loading, false);
                return;
            case 3: {
                // The pending-ticket dialog's yes, or a retry after a re-login: the fare and then the
                // confirmation (this runs on its own thread).
                ((QrTicketPurchaseActivity) this.target).proceedToPurchase();
                return;
            }
            default:
                // The card reader screen reports that no card was read; it closes shortly after.
                ((Activity) this.target).setResult(Activity.RESULT_CANCELED);
        }
    }
}
