/*
 * Runs one of two main-thread jobs, chosen by kind. Kind 0 redraws the QR image of a
 * QrRefreshTask's holder, and any other kind shows a yes/no dialog for a ServerApi. QrRefreshTask
 * posts kind 0 to the main looper because views may only be changed on the UI thread. target is
 * untyped and must match kind.
 */
package com.zenneto.nammametro.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenneto.nammametro.Activity.ActionClickListener;
import com.zenneto.nammametro.Activity.DialogCancelClickListener;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.google.zxing.WriterException;

public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;
    public final String text;

    public DialogRunnable(int i, Context context, Object o, String str) {
        this.kind = i;
        this.target = o;
        this.context = context;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Refreshes the QR code of a pass
                QrRefreshTask qrRefreshTask = (QrRefreshTask) this.target;
                Context context = this.context;
                String str = this.text;
                try {
                    // The QR content is text followed by AppUtils.currentDateString(11), so each
                    // run can encode a different value as that string changes. On WriterException
                    // the previous bitmap stays on screen.
                    Bitmap generateQrCode = AppUtils.generateQrCode(context, str + AppUtils.currentDateString(11));
                    qrRefreshTask.holder.qrCodeView.setImageBitmap(generateQrCode);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                ServerApi serverApi = (ServerApi) this.target;
                Context context2 = this.context;
                String validityLimitMin = this.text;
                serverApi.getClass();
                // The layout is inflated against the activity's content view with attachToRoot
                // false. It gets that parent's layout params but is attached only by the dialog,
                // and context must be an Activity.
                ViewGroup viewGroup = (ViewGroup) ((Activity) context2).findViewById(android.R.id.content);
                View view = LayoutInflater.from(context2).inflate(R.layout.dialog_general, viewGroup, false);
                TextView textView = view.findViewById(R.id.btn_positive);
                TextView textView2 = view.findViewById(R.id.btn_negative);
                textView2.setText(R.string.no);
                textView.setText(R.string.yes);
                view.findViewById(R.id.text_dialog_title).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.text_dialog_description))
                        .setText(context2.getString(R.string.pass_valid_limit, validityLimitMin));
                AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                builder.setView(view);
                // The dialog is not cancelable, so back presses and outside touches do not close
                // it; only the listeners on the two buttons can.
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                textView2.setOnClickListener(new DialogCancelClickListener(create, 1));
                textView.setOnClickListener(new ActionClickListener(serverApi, 4, create));
                create.show();
                break;
            }
        }
    }
}
