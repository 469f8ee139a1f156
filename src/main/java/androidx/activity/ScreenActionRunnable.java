package androidx.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.app.UiTexts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.AnnouncementBannerFragment;
import com.renvalio.compare.BannerFragment;
import com.zenneto.nammametro.Activity.CommonActiveTicketsScreen;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Activity.SplashNavigationRunnable;
import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.Activity.TopUpScreen;
import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements;
import com.zenneto.nammametro.Adapters.TransactionHistoryAdapter;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;

/* The app's shared runnable; type selects which posted action runs against target. */
public final class ScreenActionRunnable implements Runnable {

    public final int type;
    /** Target of the posted action; each case casts it to its own type. */
    public final Object target;

    public ScreenActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2: {
                // Active tickets before any config was stored: fetch the config first (off the
                // main thread), then open the screen when it is usable.
                HomeScreen homeScreen = (HomeScreen) this.target;
                AppUtils.toggleProgress(homeScreen, UiTexts.loading, true);
                homeScreen.networkHelper.checkConfigUpdate(homeScreen,
                        HomeScreen.database.getConfigValue("config_mdfd_on", "NA"));
                if (AppConfig.isAvailable()) {
                    homeScreen.startActivity(new Intent(homeScreen, CommonActiveTicketsScreen.class));
                } else {
                    AppUtils.showFailure(homeScreen, UiTexts.somethingWentWrong);
                }
                AppUtils.toggleProgress(homeScreen, UiTexts.loading, false);
                return;
            }
            case 5: {
                // The ticket tables were refreshed: rebuild the tabs on the current one.
                ((QrTicketsActivity) this.target).refreshTabs();
                return;
            }
            case 6: {
                // The upgrade check (or the config sync) got no answer: go on with the config
                // already stored.
                SplashScreen splashScreen = (SplashScreen) this.target;
                AppConfig.loadConfig();
                new SplashNavigationRunnable(splashScreen).run();
                return;
            }
            case 7:
                // The amount passed the checks: request the recharge (it runs on its own thread).
                ((TopUpScreen) this.target).rechargeInBackground();
                return;
            case 8: {
                // The statement was loaded: list it.
                TAWalletStatements statements = (TAWalletStatements) this.target;
                RecyclerView list = statements.findViewById(R.id.recyclerview_transactions);
                list.setLayoutManager(new LinearLayoutManager(statements));
                list.setAdapter(new TransactionHistoryAdapter(statements, statements.transactions));
                list.setVisibility(View.VISIBLE);
                return;
            }
            case 9:
                // The announcement banner takes taps again 1.5 s after a tap.
                ((AnnouncementBannerFragment) this.target).binding.imageView.setEnabled(true);
                return;
            default:
                ((BannerFragment) this.target).binding.bannerImage.setEnabled(true);
        }
    }
}
