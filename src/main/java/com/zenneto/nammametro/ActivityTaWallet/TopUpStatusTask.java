/*
 * Requests a new wallet top-up for activity.rechargeAmount and, if the server accepts it, starts
 * the payment. An OK response supplies the session token, the transaction ID and the two
 * hash_server values that PayUResultListener later passes to AppUtils.fetchHashedValue. A pending
 * record is then written locally, and payment starts only if that write succeeds.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.UserPreferences;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TopUpStatusTask implements Runnable{

    public final WalletTopUP activity;

    public TopUpStatusTask(WalletTopUP thisActivity) {
        this.activity = thisActivity;
    }

    @Override
    public final void run() {
        try {
            AppUtils.showProgress(activity, UiTexts.loading, true);
            activity.statusResponse = ApplicationClass.JsonParser.postJsonWithRetry(activity.networkHelper.buildTopupRequest(String.valueOf(activity.rechargeAmount)));
            // Progress is hidden before the status is read; the catch block hides it again when
            // the request itself throws.
            AppUtils.showProgress(activity, UiTexts.loading, false);
            if (activity.statusResponse.getString("status").equals("OK")) {
                JSONObject data = activity.statusResponse.getJSONObject("data");
                ApplicationClass.preferences.setSessionId(data.getString("splTkn"));
                UserPreferences preferences = ApplicationClass.preferences;
                // commit writes the cleared last_recharge_on value synchronously before the task
                // continues.
                preferences.editor.putString("last_recharge_on", null);
                preferences.editor.commit();
                activity.transactionId = data.getString("txnID");
                activity.pendingTxnId = data.getString("hash_server");
                activity.errorMessage = data.getString("hash_server2");
                ArrayList<TopUpTransaction> transactions = new ArrayList<>();

                final TopUpTransaction transaction = new TopUpTransaction();
                transaction.transactionId = activity.transactionId;
                transaction.date = AppUtils.parseDate(2, null);
                transaction.amount = String.valueOf(activity.rechargeAmount);
                transaction.paymentId = "";
                // Status 2 is the same value PendingTopUpFragment passes to getTaTopups.
                transaction.status = 2;
                transactions.add(transaction);
                // The pending record is stored before startPayment, so it exists locally whatever
                // the payment outcome; if insertTaTopups reports false, no payment is started.
                final boolean pendingTopupAdded = activity.database.insertTaTopups(transactions);
                if(pendingTopupAdded){
                    activity.startPayment(String.valueOf(activity.rechargeAmount));
                }else {
                    AppUtils.showFailure(activity, UiTexts.somethingWentWrong);
                }
            } else {
                // Any status other than OK goes to the network helper's error handling. A missing
                // JSON key or a null response throws instead and ends in the catch block.
                activity.networkHelper.handleErrorResponse(activity, activity.statusResponse, 5);
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            AppUtils.showProgress(activity, UiTexts.loading, false);
            AppUtils.showFailure(activity, UiTexts.somethingWentWrong);
        }
    }
}
