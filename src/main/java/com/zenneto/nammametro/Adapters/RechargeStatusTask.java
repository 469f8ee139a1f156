/*
 * Asks the server for the status of one recharge request on a worker thread. It writes the outcome
 * into the TopupAdapter's shared fields (paymentId, response, rechargeStatus) and into the
 * database. A progress dialog covers the network call. On an "OK" reply it saves an optional
 * splTkn, takes an optional pymtID and updates the topup row, then shows a success, pending or
 * failure dialog for status 1, 2 or anything else. Non-OK replies go to
 * ServerApi.handleErrorResponse with code 7, and any exception hides the progress dialog and is
 * logged.
 */
package com.zenneto.nammametro.Adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.SuccessDialogRunnable;
import com.zenneto.nammametro.logs.ErrorLogger;

import org.json.JSONObject;

public final class RechargeStatusTask implements Runnable {
    public final TopupAdapter adapter;
    public final String requestId;

    public RechargeStatusTask(TopupAdapter adapter, String requestId) {
        this.adapter = adapter;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        try {
            // Reset first so a reply without pymtID is stored as "0" instead of an id left over
            // from an earlier check.
            adapter.paymentId = "0";
            AppUtils.toggleProgressDialog(adapter.context, UiTexts.loading, true);
            adapter.response = ApplicationClass.apiClient.sendRequest(adapter.networkClient.buildTxnInfoRequest(requestId));
            // Dismissed before parsing; the catch block dismisses it too, for the case where
            // sendRequest itself throws.
            AppUtils.toggleProgressDialog(adapter.context, UiTexts.loading, false);
            if (adapter.response.getString("status").equals("OK")) {
                JSONObject data = adapter.response.getJSONObject("data");
                JSONObject jsonObject = data;
                if (jsonObject.has("splTkn")) {
                    ApplicationClass.preferences.setSplToken(data.getString("splTkn"));
                }
                if (jsonObject.has("pymtID")) {
                    adapter.paymentId = data.getString("pymtID");
                }
                // getInt throws if rechargeStatus is missing, which skips the database update and
                // every result dialog.
                adapter.rechargeStatus = data.getInt("rechargeStatus");
                // Result dialogs appear only when updateTopup reports success.
                if (adapter.database.updateTopup(requestId, adapter.paymentId, String.valueOf(adapter.rechargeStatus))) {
                    if (adapter.rechargeStatus == 1) {
                        // run() executes on the thread TopupAdapter starts, so the success dialog
                        // is posted to the main looper before it touches UI.
                        Handler handler = new Handler(Looper.getMainLooper());
                        SuccessDialogRunnable successDialog = new SuccessDialogRunnable(adapter.context, UiTexts.ok, UiTexts.close);
                        handler.post(successDialog);
                    } else if (adapter.rechargeStatus == 2) {
                        AppUtils.showDialogOnMainThread(R.drawable.info, View.GONE, 0, adapter.context, UiTexts.requestSubmitted + "\n" + UiTexts.checkStatusLater, UiTexts.ok, UiTexts.close);
                    } else {
                        AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, adapter.context, UiTexts.transactionFailed, UiTexts.ok, UiTexts.close);
                    }
                }
            } else {
                adapter.networkClient.handleErrorResponse(adapter.context, adapter.response, 7);
            }
        } catch (Exception e) {
            AppUtils.toggleProgressDialog(adapter.context, UiTexts.loading, false);
            ErrorLogger.logError();
        }

    }
}
