package androidx.emoji2.text;

import android.content.Context;

import androidx.core.app.UiTexts;

import com.renvalio.compare.AnnouncementBannerFragment;
import com.renvalio.compare.BannerFragment;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.QrPassDetailsActivitySinglePass;
import com.zenneto.nammametro.Activity.QrTicketDetailsActivitySingleTicket;
import com.zenneto.nammametro.Activity.QrTicketPurchaseActivity;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.Utils.AppUtils;

/* The app's shared runnable; type selects which action runs against target. */
public final class GeneralActionRunnable implements Runnable {

    public final int type;
    /** Target of the action; each case casts it to its own type. */
    public final Object target;

    public GeneralActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                // On every return to the home screen (off the main thread): the upgrade check,
                // once its 24 hours have passed. It goes through the app's listener-less ServerApi,
                // as the launcher's does: the home screen's listener would take the "up to date"
                // hand-back (9) for its menu id 9 and open the privacy policy.
                HomeScreen homeScreen = (HomeScreen) this.target;
                if (ServerApi.isUpdateDue()) {
                    com.zenneto.nammametro.Utils.ApplicationClass.serverApi.checkAppUpgrade(homeScreen);
                }
                return;
            }
            case 2:
                AppUtils.showProgress((Context) this.target, UiTexts.loading, false);
                return;
            case 3:
                // Confirmed: cancel the pass (this runs on its own thread).
                ((QrPassDetailsActivitySinglePass) this.target).requestCancel();
                return;
            case 4:
                ((QrTicketDetailsActivitySingleTicket) this.target).requestCancel();
                return;
            case 5:
                // The ticket could not be stored, so no payment starts: the loader goes away.
                AppUtils.setLoading((QrTicketPurchaseActivity) this.target, UiTexts.loading, false);
                return;
            case 7:
                // The banner takes taps again 1.5 s after a tap.
                ((AnnouncementBannerFragment) this.target).binding.animationView.setEnabled(true);
                return;
            default:
                ((BannerFragment) this.target).binding.loadingAnimation.setEnabled(true);
        }
    }
}
