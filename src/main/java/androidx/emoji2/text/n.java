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

/* The app's shared runnable (the shrinker's name); a_4 selects which action runs against b. */
public final class n implements Runnable {

    public final int a_4;
    /** Target of the action; each case casts it to its own type. */
    public final Object b;

    public n(int i, Object obj) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a_4) {
            case 1: {
                // On every return to the home screen (off the main thread): the upgrade check,
                // once its 24 hours have passed. It goes through the app's listener-less ServerApi,
                // as the launcher's does: the home screen's listener would take the "up to date"
                // hand-back (9) for its menu id 9 and open the privacy policy.
                HomeScreen homeScreen = (HomeScreen) this.b;
                if (ServerApi.isUpdateDue()) {
                    com.zenneto.nammametro.Utils.ApplicationClass.serverApi.checkAppUpgrade(homeScreen);
                }
                return;
            }
            case 2:
                AppUtils.showProgress((Context) this.b, UiTexts.loading, false);
                return;
            case 3:
                // Confirmed: cancel the pass (this runs on its own thread).
                ((QrPassDetailsActivitySinglePass) this.b).requestCancel();
                return;
            case 4:
                ((QrTicketDetailsActivitySingleTicket) this.b).requestCancel();
                return;
            case 5:
                // The ticket could not be stored, so no payment starts: the loader goes away.
                AppUtils.setLoading((QrTicketPurchaseActivity) this.b, UiTexts.loading, false);
                return;
            case 7:
                // The banner takes taps again 1.5 s after a tap.
                ((AnnouncementBannerFragment) this.b).binding.animationView.setEnabled(true);
                return;
            default:
                ((BannerFragment) this.b).binding.loadingAnimation.setEnabled(true);
        }
    }
}
