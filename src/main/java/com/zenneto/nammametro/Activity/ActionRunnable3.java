/*
 * Runs one of two deferred actions, chosen by which constructor built it. The HomeScreen form
 * shows a loading indicator and applies a configuration value read from the database. When
 * AppConfig reports availability, it then opens the ticket list or the pass screen; otherwise it
 * shows a failure message. It hides the indicator at the end. The string form forwards a numeric
 * code and message to a PayU OTP-assist callback's onError when one is registered.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;

public final class ActionRunnable3 implements Runnable {
    /**
     * Fixed by the constructor: 0 for the HomeScreen action, 1 for error forwarding; run treats
     * any value other than 0 as the error case.
     */
    public final int type;
    public final int code;
    public final Object payload;

    public ActionRunnable3(HomeScreen screen, int code) {
        type = 0;
        this.payload = screen;
        this.code = code;
    }

    public ActionRunnable3(int code, String desc) {
        this.type = 1;
        this.code = code;
        this.payload = desc;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                final HomeScreen homeScreen = (HomeScreen) this.payload;
                int typeCode = this.code;
                // getClass() is called only for its effect of throwing NullPointerException when
                // the payload is null.
                homeScreen.getClass();
                AppUtils.toggleProgress(homeScreen, UiTexts.loading, true);
                homeScreen.networkHelper.applyConfig(homeScreen, HomeScreen.database.getConfigValue("config_mdfd_on", "NA"));
                if (AppConfig.isAvailable()) {
                    // Code 8 opens the ticket list, anything else the pass screen.
                    if (typeCode == 8) {
                        Intent intent = new Intent(homeScreen, QrTicketsActivity.class);
                        homeScreen.startActivity(intent);
                    } else {
                        AppUtils.launchActivityAsync(homeScreen, QrPassActivity.class);
                    }
                } else {
                    AppUtils.showFailure(homeScreen, UiTexts.somethingWentWrong);
                }

                AppUtils.toggleProgress(homeScreen, UiTexts.loading, false);
                return;
            default:
                int typeCode1 = this.code;
                String desc = (String) this.payload;
                com.payu.otpassist.apis.c statusHashHelper = com.payu.otpassist.apis.c.a_4;
                PayUOtpAssistCallback payUCallback = com.payu.socketverification.util.a.g;
                if (payUCallback != null) {
                    // The code is sent as its decimal text, e.g. 402 becomes "402"; with no
                    // callback registered, the error is dropped.
                    payUCallback.onError(String.valueOf(typeCode1), desc);
                    return;
                }
        }
    }
}
