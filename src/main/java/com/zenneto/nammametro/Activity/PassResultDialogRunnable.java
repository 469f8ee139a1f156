/*
 * Builds and shows the outcome dialog after a QR pass purchase: the message, a single OK button
 * and an image chosen by resultCode, plus an optional campaign call on success. It creates views
 * and shows a dialog, so it must run on the main thread. It reads passModel from the activity,
 * which must already be filled when the code is 1 and the campaign option is on.
 */
package com.zenneto.nammametro.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;

public final class PassResultDialogRunnable implements Runnable {

    public final QrPassPurchaseActivity activity;
    public final String message;
    public final int resultCode;

    public PassResultDialogRunnable(QrPassPurchaseActivity activity, String str, int i) {
        this.activity = activity;
        this.message = str;
        this.resultCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final QrPassPurchaseActivity qrPassPurchaseActivity = this.activity;
        final String str = this.message;
        final int i = this.resultCode;
        ViewGroup viewGroup = qrPassPurchaseActivity.findViewById(android.R.id.content);
        // The content view is passed only as the parent for layout parameters. attachToRoot false
        // leaves the inflated view unattached, so the dialog can take it.
        View inflate = LayoutInflater.from(qrPassPurchaseActivity).inflate(R.layout.sucess_failure_dialog_pass, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.success_failure_image);
        TextView textView = inflate.findViewById(R.id.text_message);
        TextView textView2 = inflate.findViewById(R.id.success_failure_btn_pos);
        TextView textView3 = inflate.findViewById(R.id.success_failure_btn_neg);
        textView.setText(str);
        textView2.setText(androidx.core.app.UiTexts.ok);
        textView2.setVisibility(View.VISIBLE);
        // Hiding the negative button leaves OK as the only action in the dialog.
        textView3.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(qrPassPurchaseActivity);
        builder.setView(inflate);
        // Because cancelable is false, back presses and taps outside the dialog don't close it,
        // which leaves the OK button's listener as the way out.
        builder.setCancelable(false);
        final Dialog create = builder.create();
        // Code 1 shows the allowed image, 3 the failure image and 2 the info image; any other code
        // leaves the image unset. Only code 1 with renvalioOptionEnabled equal to 1 makes the pass
        // campaign call with fare, transaction id and user id.
        if (i == 1) {
            imageView.setBackgroundResource(R.drawable.allowed);
            if (com.zenneto.nammametro.Utils.AppConfig.renvalioOptionEnabled == 1) {
                String response = com.zenneto.nammametro.Utils.AppUtils.fetchResponse(qrPassPurchaseActivity);
                kotlinx.coroutines.CoroutineExceptionHandler renvalioUtils = com.renvalio.compare.utils.RenvalioUtils.exceptionHandler;
                com.renvalio.compare.utils.RenvalioUtils.getScratchCard("CAMPAIGN_BMRCL_PASS", qrPassPurchaseActivity.passModel.getTotalFare(), qrPassPurchaseActivity.passModel.getTransactionId(), com.zenneto.nammametro.Utils.AppUtils.currentDateString(2), ApplicationClass.sessionManager.getUserId(), response, new ScratchCardCallback(qrPassPurchaseActivity));
            }
        } else if (i == 3) {
            imageView.setBackgroundResource(R.drawable.failure);
        } else if (i == 2) {
            imageView.setBackgroundResource(R.drawable.info);
        }
        // The OK listener is built with the result code, 0, the activity and this dialog, and it
        // is attached before the dialog is shown.
        textView2.setOnClickListener(new ActionClickListener6(i, 0, qrPassPurchaseActivity, create));
        create.show();
    }
}
