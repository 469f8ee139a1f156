/*
 * Runs one deferred navigation step chosen by the type code, using the int value as a request
 * code. Type 0 handles a HomeScreen wallet request: users not registered with the TA wallet go to
 * registration, and users with wallet status 1 go to the top-up, statements, T-PIN reset or
 * already-registered screen for codes 120 to 123. Type 1 applies the stored config on
 * NammaMetroScreen and opens tickets or passes. Any other type forwards the value to
 * NetBankingAdapter.b.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.view.View;

import com.zenneto.nammametro.ActivityTaWallet.TARegistration;
import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements;
import com.zenneto.nammametro.ActivityTaWallet.TPinReset;
import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.payu.ui.model.adapters.NetBankingAdapter;

public final class DeferredActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    /**
     * The argument order is value, type, target, which differs from the field order.
     */
    public DeferredActionRunnable(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                HomeScreen screen = (HomeScreen) target;
                int value = this.value;
                // True when the stored user_reg_with_ta flag is false or absent, so this branch
                // handles users who are not yet registered.
                boolean userRegWithTa = !ApplicationClass.SessionManager.prefs.getBoolean("user_reg_with_ta", false);
                if (userRegWithTa) {
                    AppUtils.toggleProgress(screen, androidx.core.app.UiTexts.loading, false);
                    screen.startActivity(new Intent(screen, TARegistration.class));
                } else {
                    int walletStatus = ApplicationClass.SessionManager.prefs.getInt("walletLinkedStatus", 0);
                    boolean walletActive = walletStatus == 1;
                    // With any other status, for example 0 or 2, no screen is started and the
                    // runnable ends without feedback.
                    if (walletActive) {
                        switch (value) {
                            case 120:
                                screen.startActivity(new Intent(screen, WalletTopUP.class));
                                break;
                            case 121:
                                Intent statementsIntent = new Intent(screen, TAWalletStatements.class);
                                // walletBalance holds the WalletBalance string stored by
                                // WalletStatusFetchTask.
                                statementsIntent.putExtra("walletBalance", screen.walletBalance);
                                screen.startActivity(statementsIntent);
                                break;
                            case 122:
                                screen.startActivity(new Intent(screen, TPinReset.class));
                                break;
                            case 123:
                                int currentStatus = ApplicationClass.SessionManager.prefs.getInt("walletLinkedStatus", 0);
                                if (currentStatus == 1) {
                                    AppUtils.showDialogOnMainThread(
                                            R.drawable.information, View.GONE, 12, screen,
                                            screen.getString(R.string.user_already_reg),
                                            androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case 1:
                NammaMetroScreen nammaMetroScreen = (NammaMetroScreen) target;
                int requestCode = this.value;
                AppUtils.toggleProgress(nammaMetroScreen, androidx.core.app.UiTexts.loading, true);
                // The config value stored under config_mdfd_on (default NA) is applied before
                // AppConfig.isReady is checked.
                nammaMetroScreen.networkManager.applyConfig(nammaMetroScreen,
                        NammaMetroScreen.database.getConfigValue("config_mdfd_on", "NA"));
                if (AppConfig.isReady()) {
                    // Request code 8 opens the ticket list directly; every other code opens the
                    // pass screen through launchActivityAsync.
                    if (requestCode == 8) {
                        nammaMetroScreen.startActivity(new Intent(nammaMetroScreen, QrTicketsActivity.class));
                    } else {
                        AppUtils.launchActivityAsync(nammaMetroScreen, QrPassActivity.class);
                    }
                } else {
                    AppUtils.showFailure(nammaMetroScreen, androidx.core.app.UiTexts.somethingWentWrong);
                }
                // Hides the progress indicator on both the ready path and the failure path.
                AppUtils.toggleProgress(nammaMetroScreen, androidx.core.app.UiTexts.loading, false);
                break;
            default:
                NetBankingAdapter adapter = (NetBankingAdapter) target;
                NetBankingAdapter.b(adapter, this.value);
                break;
        }
    }
}
