/*
 * Handles a tap on one top-up row. With a network connection, it starts a worker thread that reads
 * the top-up at the stored position. If that top-up's transaction status is 2, the thread records
 * its transaction id in the adapter's pendingRequestId and starts a RechargeStatusTask on a
 * further thread. Without a network, it shows a dialog on the main thread; failures show a toast
 * and are logged.
 */
package com.zenneto.nammametro.Adapters;

import android.view.View;

import com.zenneto.nammametro.Models.Topup;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

public class PendingTicketClickListener implements View.OnClickListener {
    public final TopupAdapter adapter;
    /**
     * The position is fixed when the listener is created, so it must still point to the same
     * top-up in adapter.topups when the row is tapped.
     */
    public final int position;

    public PendingTicketClickListener(TopupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            if (AppUtils.isNetworkAvailable(adapter.context)) {

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Topup topup = adapter.topups.get(position);

                            if (topup.getTransactionStatus() == 2) {
                                // pendingRequestId is state held on the shared adapter. It is
                                // written before the status task starts and is also passed to that
                                // task.
                                adapter.pendingRequestId = adapter.topups.get(position).getTransactionId();
                                Thread checkPaymentStatusThread = new Thread(new RechargeStatusTask(adapter, adapter.pendingRequestId));
                                checkPaymentStatusThread.start();
                            }
                        } catch (Exception ex) {
                            AppUtils.showToast(adapter.context, androidx.core.app.UiTexts.loading, false);
                            ErrorLogger.logException();
                        }
                    }
                });
                thread.start();

            } else {
                AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, adapter.context,
                        androidx.core.app.UiTexts.noInternet, androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
            }
        } catch (Exception ex) {
            AppUtils.showToast(adapter.context, androidx.core.app.UiTexts.loading, false);
            ErrorLogger.logException();
        }
    }
}
