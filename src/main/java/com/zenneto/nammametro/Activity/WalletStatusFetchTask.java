/*
 * Checks the network, posts a wallet request through ApplicationClass.apiClient and, on status OK,
 * stores the registration flag, link status, session token and balance. A non-OK reply goes to
 * networkHelper.handleErrorResponse with error code 14. No network shows a no-internet dialog, and
 * any exception is logged and shown as a generic failure. DeferredActionRunnable later reads the
 * stored user_reg_with_ta and walletLinkedStatus values to choose which wallet screen to open.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

/**
 * Fetches the wallet status, then updates the session preferences and HomeScreen.walletBalance. UI
 * changes are posted through runOnUiThread.
 */
public final class WalletStatusFetchTask implements Runnable {

    public final HomeScreen screen;
    public final Context context;
    public final int previousStatus;
    public final int errorCode;

    /**
     * The context argument is a HomeScreen too, and errorCode is fixed at 14 for every instance.
     */
    public WalletStatusFetchTask(HomeScreen screen, HomeScreen context, int previousStatus) {
        this.screen = screen;
        this.context = context;
        this.previousStatus = previousStatus;
        this.errorCode = 14;
    }

    @Override
    public final void run() {
        HomeScreen screen = this.screen;
        Context context = this.context;
        int previousStatus = this.previousStatus;
        int errorCode = this.errorCode;

        try {
            boolean isNetworkAvailable = AppUtils.isNetworkAvailable(context);
            if (isNetworkAvailable) {
                screen.runOnUiThread(new androidx.core.app.UiThreadActionRunnable(1, context));
                // postRequest is called directly and returns the JSONObject, so this thread waits
                // for the reply before continuing.
                JSONObject responseJson = ApplicationClass.apiClient.postRequest(screen.networkHelper.buildWalletRequest());
                String status = responseJson.getString("status");
                // Only the exact string OK counts as success. Any other status, including
                // lower-case ok, goes to handleErrorResponse.
                boolean isSuccess = status.equals("OK");
                if (isSuccess) {
                    screen.runOnUiThread(new androidx.activity.ActivityActionRunnable(1, context));
                    JSONObject dataJson = responseJson.getJSONObject("data");
                    boolean isWalletRegistered = dataJson.getBoolean("WalletRegistered");
                    if (isWalletRegistered) {
                        UserPreferences userPreferences = ApplicationClass.SessionManager;
                        SharedPreferences.Editor editor = userPreferences.editor;
                        editor.putBoolean("user_reg_with_ta", true);
                        // commit writes the flag synchronously before the code continues.
                        editor.commit();
                        int walletLinkedStatus = ApplicationClass.SessionManager.prefs.getInt("walletLinkedStatus", 0);
                        boolean shouldRegisterForNotification = walletLinkedStatus == 0;
                        boolean isSamePreviousStatus;
                        if (!shouldRegisterForNotification) {
                            isSamePreviousStatus = previousStatus == screen.SPAN_COUNT;
                            if (isSamePreviousStatus) {
                                int currentWalletStatus = ApplicationClass.SessionManager.prefs.getInt("walletLinkedStatus", 0);
                                isSamePreviousStatus = currentWalletStatus == 2;
                            } else {
                                isSamePreviousStatus = false;
                            }
                        } else {
                            isSamePreviousStatus = true;
                        }
                        if (isSamePreviousStatus) {
                            String language = ApplicationClass.SessionManager.getLocalLanguage();
                            // Result is not used.
                            "en".equals(language);
                        }
                        // A registered wallet is linked to this account: the home screen's wallet
                        // ids (DeferredActionRunnable) open its screens when this is 1.
                        editor.putInt("walletLinkedStatus", 1);
                        editor.commit();
                    }
                    // splTkn is optional; when present, it becomes the session id.
                    boolean hasSplTkn = dataJson.has("splTkn");
                    if (hasSplTkn) {
                        String splTkn = dataJson.getString("splTkn");
                        ApplicationClass.SessionManager.setSessionId(splTkn);
                    }
                    // WalletBalance is required: getString throws if it is missing, the catch
                    // block shows the failure, and the previous balance stays in place.
                    String walletBalance = dataJson.getString("WalletBalance");
                    screen.walletBalance = walletBalance;
                } else {
                    screen.networkHelper.handleErrorResponse(screen, responseJson, errorCode);
                }
            } else {
                // Without a network, LoadingStateRunnable runs with code 0, a no-internet dialog
                // is shown and no preferences change.
                screen.runOnUiThread(new LoadingStateRunnable(context, 0));
                AppUtils.showDialogOnMainThread(
                        R.drawable.failure,
                        View.GONE,
                        0,
                        screen,
                        androidx.core.app.UiTexts.noInternet,
                        androidx.core.app.UiTexts.ok,
                        androidx.core.app.UiTexts.close
                );
            }
        } catch (Exception exception) {
            // Any failure, including a missing JSON key or an error from postRequest, is logged, a
            // runnable with code 2 is posted and a generic failure message is shown.
            ErrorLogger.logError();
            screen.runOnUiThread(new androidx.emoji2.text.GeneralActionRunnable(2, context));
            AppUtils.showFailure(screen, androidx.core.app.UiTexts.somethingWentWrong);
        }
    }
}
