package com.zenneto.nammametro.Adapters;

import android.view.View;

import androidx.core.app.e0;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

/**
 * Handles a check-status tap on a wallet top-up row.
 */
public final class TopupCheckClickListener implements View.OnClickListener {
    public final int position;
    public final WalletTopupAdapter adapter;

    public TopupCheckClickListener(WalletTopupAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        try {
            // With no network, a failure dialog shows at once and no thread starts.
            if (AppUtils.isNetworkAvailable(adapter.context)) {
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Status is read when the tap is handled, not when the row was bound.
                            // Only status 2 shows the info dialog; other statuses show nothing.
                            if (adapter.transactions.get(position).status == 2) {
                                AppUtils.showDialogOnMainThread(R.drawable.info, 8, 0, adapter.context, e0.v0 + "\n" + e0.c0, e0.f, e0.g_3);

                            }
                        } catch (Exception e) {
                            // Closes any progress dialog so an error does not leave it open.
                            AppUtils.toggleProgressDialog(adapter.context, e0.d, false);
                            ErrorLogger.logError();
                        }

                    }
                }).start();
            } else {
                AppUtils.showDialogOnMainThread(R.drawable.failure, 8, 0, adapter.context, e0.c_3, e0.f, e0.g_3);
            }
        } catch (Exception e) {
            AppUtils.toggleProgressDialog(adapter.context, e0.d, false);
            ErrorLogger.logError();
        }
    }
}
