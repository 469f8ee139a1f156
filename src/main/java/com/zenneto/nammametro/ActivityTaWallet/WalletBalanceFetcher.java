/*
 * Loads the wallet balance and funding limit for the top-up screen, doing network I/O and handing
 * UI work to runOnUiThread. With a network, it posts a session request with retry. On "OK" it
 * stores the balance, the limit and the limit parsed as a number on WalletTopUP, then posts
 * MultiTaskRunnable type 0 to show them. Any other reply goes to the error handler and then to a
 * UI runnable of type 2. Any exception is logged, the progress indicator is hidden and a failure
 * message is shown.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.content.Context;
import android.view.View;

import androidx.core.app.UiTexts;
import androidx.viewpager.widget.ViewPager;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

public final class WalletBalanceFetcher implements Runnable {

    public final WalletTopUP walletTopUp;
    public final Context context;
    public final int errorCode;

    public WalletBalanceFetcher(final WalletTopUP walletTopUp, Context context) {
        this.walletTopUp = walletTopUp;
        this.context = context;
        // Always 14. It is passed to handleErrorResponse when the status is not "OK".
        this.errorCode = 14;
    }

    @Override
    public void run() {
        WalletTopUP walletTopUp = this.walletTopUp;
        Context context = this.context;

        int errorCode = this.errorCode;

        ViewPager topUpPager = WalletTopUP.topUpPager;

        try {
            if (AppUtils.isNetworkAvailable(context)) {
                AppUtils.setProgressVisible(context, UiTexts.loading, true);
                JSONObject jsonObject = ApplicationClass.jsonParser.postJsonWithRetry(walletTopUp.networkHelper.buildWalletSessionRequest());
                AppUtils.setProgressVisible(context, UiTexts.loading, false);
                if (jsonObject.getString("status").equals("OK")) {
                    JSONObject dataMsg = jsonObject.getJSONObject("data");
                    AppUtils.setProgressVisible(context, UiTexts.loading, false);

                    if (dataMsg.has("splTkn"))
                        ApplicationClass.sessionManager.saveSplToken(dataMsg.getString("splTkn"));
                    walletTopUp.walletBalance = dataMsg.getString("WalletBalance");
                    walletTopUp.fundingLimit = dataMsg.getString("FundingLimit");
                    // FundingLimit must be numeric. A value such as "" throws
                    // NumberFormatException and ends in the catch block, with the balance and
                    // limit already assigned but the labels not updated.
                    walletTopUp.maxRechargeAmount = Double.parseDouble(walletTopUp.fundingLimit);

                    // MultiTaskRunnable task 0 reads walletBalance, fundingLimit and
                    // maxRechargeAmount, so all three must be assigned before this post.
                    walletTopUp.runOnUiThread(new MultiTaskRunnable(walletTopUp, 0, context));
                } else {
                    walletTopUp.networkHelper.handleErrorResponse(walletTopUp, jsonObject, errorCode);
                    walletTopUp.runOnUiThread(new androidx.lifecycle.WalletBalanceRefusedRunnable(walletTopUp, 2, context));
                }
            } else {
                AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, context, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
            }
        } catch (Exception e) {
            ErrorLogger.logException();
            AppUtils.setProgressVisible(context, UiTexts.loading, false);
            AppUtils.showFailure(context, UiTexts.somethingWentWrong);
        }
    }

}
