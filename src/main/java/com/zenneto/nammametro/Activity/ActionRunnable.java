package com.zenneto.nammametro.Activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.rewards.RewardsFragment;
import com.renvalio.compare.rewards.CHEGScratchView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One runnable for several screens; kind selects the work and the type target is cast to.
 * 0 loads the account-deletion reasons, 3 cancels the ticket shown by QrTicketDetailsActivity
 * (off the main thread), 4 shows the add-to-wallet button of a ticket, 5 leaves the splash screen,
 * 7 hides the statement download when there is nothing to export, 8 re-enables the rewards list
 * taps, 9 redraws a scratch card once its animation is loaded.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                DeleteProfile activity = (DeleteProfile) target;
                try {
                    // The reason lists come with the config (arrays of one-key objects
                    // {"<id>":"<label>"}); without them the English default list serves both
                    // languages. The last entry is the free-text reason.
                    DatabaseHelper database = new DatabaseHelper();
                    String defaults = defaultReasons(activity).toString();
                    activity.englishReasonsJson = new JSONArray(database.getConfigValue("delete_reasons_eng", defaults));
                    activity.kannadaReasonsJson = new JSONArray(database.getConfigValue("delete_reasons_kan",
                            database.getConfigValue("delete_reasons_eng", defaults)));
                    activity.englishReasons = new ArrayList<>();
                    activity.kannadaReasons = new ArrayList<>();
                    activity.populateReasonSpinner();
                } catch (Exception e) {
                    ErrorLogger.logException();
                    AppUtils.showFailure(activity, UiTexts.somethingWentWrong);
                }
                AppUtils.showProgress(activity, UiTexts.loading, false);
                return;
            }
            case 3: {
                ((QrTicketDetailsActivity) target).requestCancel();
                return;
            }
            case 4: {
                QrTicketDetailsActivitySingleTicket activity = (QrTicketDetailsActivitySingleTicket) target;
                if ("1".equals(AppConfig.addToGoogleWalletTicket)) {
                    activity.binding.walletImageView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 5: {
                new Handler(Looper.getMainLooper()).post(new SplashNavigationRunnable((SplashScreen) target));
                return;
            }
            case 7: {
                ((TAWalletStatements) target).downloadCard.setVisibility(View.GONE);
                return;
            }
            case 8: {
                ((RewardsFragment) target).isActive = true;
                return;
            }
            default: {
                ((CHEGScratchView) target).invalidate();
            }
        }
    }

    /** The English reasons shipped with the app; ids above 990 take free text. */
    public static JSONArray defaultReasons(DeleteProfile activity) throws Exception {
        int[] labels = {R.string.delete_reason_1, R.string.delete_reason_2, R.string.delete_reason_3,
                R.string.delete_reason_4, R.string.delete_reason_other};
        String[] ids = {"1", "2", "3", "4", "999"};
        JSONArray reasons = new JSONArray();
        for (int i = 0; i < labels.length; i++) {
            reasons.put(new JSONObject().put(ids[i], activity.getString(labels[i])));
        }
        return reasons;
    }
}
