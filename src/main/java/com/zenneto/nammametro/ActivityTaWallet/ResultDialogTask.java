/*
 * Shows a payment result dialog on a WalletTopUP screen and then moves on to the status check. The
 * dialog has a single OK button and an image chosen by success. Either an OK tap or a timer set
 * for 3000 ms cancels the dialog and calls activity.checkPaymentStatus. The Handler and timer
 * runnable are stored on the activity so that the OK click can remove the pending timer run.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.UiTexts;

public final class ResultDialogTask implements Runnable{

    public final String message;
    public final boolean success;
    public final WalletTopUP activity;

    public ResultDialogTask(WalletTopUP activity, String message, boolean success) {
        this.activity = activity;
        this.message = message;
        this.success = success;
    }

    @Override
    public final void run() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.zenneto.nammametro.R.layout.success_failure_dialog);
        // The dialog cannot be cancelled, so back or an outside tap does not close it; only OK or
        // the timer do.
        dialog.setCancelable(false);
        ImageView imageView = dialog.findViewById(com.zenneto.nammametro.R.id.success_failure_image);
        TextView textView = dialog.findViewById(com.zenneto.nammametro.R.id.text_message);
        TextView buttonPositive = dialog.findViewById(com.zenneto.nammametro.R.id.success_failure_btn_pos);
        TextView buttonNegative = dialog.findViewById(com.zenneto.nammametro.R.id.success_failure_btn_neg);
        textView.setText(message);
        buttonPositive.setText(UiTexts.ok);
        buttonPositive.setVisibility(View.VISIBLE);
        buttonNegative.setVisibility(View.GONE);
        if (success) {
            imageView.setBackgroundResource(com.zenneto.nammametro.R.drawable.allowed);
        } else {
            imageView.setBackgroundResource(com.zenneto.nammametro.R.drawable.failure);
        }
        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (activity.mainHandler != null && activity.statusUpdater != null) {
                    // Removing the queued statusUpdater stops checkPaymentStatus from running a
                    // second time when the 3000 ms timer would have fired.
                    activity.mainHandler.removeCallbacks(activity.statusUpdater);
                }
                dialog.cancel();
                activity.checkPaymentStatus();
            }
        });
        // new Handler() binds to the Looper of the calling thread, so run must execute on a thread
        // that has one, such as the UI thread, which also has to build and show the Dialog.
        activity.mainHandler = new Handler();
        activity.statusUpdater = new Runnable() {
            @Override
            public final void run() {
                dialog.cancel();
                activity.checkPaymentStatus();
            }
        };
        activity.mainHandler.postDelayed(activity.statusUpdater, 3000);
        dialog.show();
    }
}
