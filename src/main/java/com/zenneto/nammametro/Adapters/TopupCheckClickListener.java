/*
 * Handles the check-status tap on a wallet top-up row. Without network it shows a no-internet
 * dialog. Otherwise it starts a worker thread that shows the request-submitted, check-later dialog
 * if the transaction at the captured position has status 2. Exceptions on either thread hide the
 * progress dialog and are logged.
 */
package com.zenneto.nammametro.Adapters;

import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

public final class TopupCheckClickListener implements View.OnClickListener {
    /**
     * Captured at bind time and read on the worker thread; an index outside the current list
     * throws and is logged by the inner catch.
     */
    public final int position;
    public final WalletTopupAdapter adapter;

    public TopupCheckClickListener(WalletTopupAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The network check runs on the UI thread before any worker starts, so offline taps
            // only show the failure dialog.
            if (AppUtils.isNetworkAvailable(adapter.context)) {
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            if (adapter.transactions.get(position).status == 2) {
                                AppUtils.showDialogOnMainThread(R.drawable.info, View.GONE, 0, adapter.context, UiTexts.requestSubmitted + "\n" + UiTexts.checkStatusLater, UiTexts.ok, UiTexts.close);

                            }
                        } catch (Exception e) {
                            AppUtils.toggleProgressDialog(adapter.context, UiTexts.loading, false);
                            ErrorLogger.logError();
                        }

                    }
                }).start();
            } else {
                AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, adapter.context, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
            }
        } catch (Exception e) {
            AppUtils.toggleProgressDialog(adapter.context, UiTexts.loading, false);
            ErrorLogger.logError();
        }
    }
}
