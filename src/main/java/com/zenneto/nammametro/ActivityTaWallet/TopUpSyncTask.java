/*
 * Fetches the user's top-up history from the server and rebuilds the local ta_topups table from
 * it, then refreshes the tabs. It posts request type 307 with the current session token through
 * the activity's shared ServerApi, which keeps the request parameters and response in its own
 * fields. On status OK it stores any renewed token and clears the table. It refills the table only
 * when the message is empty. Other statuses go to handleErrorResponse with code 4. TopUpTabsSetup
 * runs on the UI thread afterwards in every case, including after an exception.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Networks.ApiClient;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.HashMap;

import org.json.JSONObject;

public final class TopUpSyncTask implements Runnable {
    public final WalletTopUP activity;
    /**
     * Handed unchanged to TopUpTabsSetup when the sync finishes.
     */
    public final int index;

    public TopUpSyncTask(WalletTopUP activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        ServerApi api = activity.networkHelper;
        try {
            AppUtils.showProgress(activity, UiTexts.loading, true);
            ApiClient client = ApplicationClass.JsonParser;
            api.requestParams = new HashMap<>();
            api.requestParams.put("requestType", "307");
            api.requestParams.put("splTkn", ApplicationClass.SessionManager.getSplToken());
            // The reply is written into api.response, so any other task using the same ServerApi
            // at the same time would overwrite it.
            api.response = client.postJsonWithRetry(api.requestParams);
            AppUtils.showProgress(activity, UiTexts.loading, false);
            JSONObject response = api.response;
            if (response != null) {
                if (response.getString("status").equals("OK")) {
                    JSONObject dataObj = api.response.getJSONObject("data");
                    if (dataObj.has("splTkn")) {
                        // The server may issue a new token in data; it replaces the stored one so
                        // that the next request uses it.
                        ApplicationClass.SessionManager.setSplToken(dataObj.getString("splTkn"));
                    }
                    api.db = new DatabaseHelper();
                    // The table is cleared in both branches, so a non-empty msg leaves the list
                    // empty rather than stale.
                    if (api.response.getString("msg").isEmpty()) {
                        api.db.clearTable("ta_topups");
                        JSONObject topupTxns = dataObj.getJSONObject("Topup_txns");
                        api.storeTxnsByKey(topupTxns.getJSONArray("success_txns"), "success_txns");
                        api.storeTxnsByKey(topupTxns.getJSONArray("pending_txns"), "pending_txns");
                        api.storeTxnsByKey(topupTxns.getJSONArray("failed_txns"), "failed_txns");
                    } else {
                        api.db.clearTable("ta_topups");
                    }
                } else {
                    api.handleErrorResponse(activity, api.response, 4);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException();
            // The progress indicator is hidden again because an exception can skip the earlier
            // hide.
            AppUtils.showProgress(activity, UiTexts.loading, false);
        }
        activity.runOnUiThread(new TopUpTabsSetup(activity, index));
    }
}
