/*
 * Runs one of two pass-related tasks chosen by mode. In mode 0 it asks the server for the pass
 * configuration, showing a loader during the call, and on an "OK" status records the returned
 * modified_on through AssetUtils together with "passes.json". Any other mode inflates the general
 * dialog layout and shows a non-cancelable ticket-cancelled notice whose single button is handled
 * by ActionClickListener. The payload's type depends on the mode: an AssetUtils for 0 and the
 * refund text as a String otherwise.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.AssetUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PassTaskRunnable implements Runnable {
    // 0 refreshes the stored passes, any other value shows the ticket-cancelled dialog
    public final int mode;
    public final Context context;
    /**
     * For mode 0 the modified-on value sent with the request; otherwise the dialog title.
     */
    public final String text;
    /**
     * Cast in run according to mode, so a payload of the wrong type fails with a
     * ClassCastException.
     */
    public final Object payload;


    public PassTaskRunnable(int i, Context context, Object payload, String text) {
        this.mode = i;
        this.context = context;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Context context = this.context;
                String modifiedOn = this.text;
                AssetUtils assetUtils = (AssetUtils) this.payload;
                ArrayList<PassTicketModel> arrayList = QrPassActivity.passTickets;
                try {
                    // The loader is shown before the request and hidden as soon as it returns,
                    // before the status is checked.
                    AppUtils.toggleLoader(context, androidx.core.app.UiTexts.loading, true);
                    // The request carries the caller's modified-on value and the same "7" that is
                    // passed when saving below.
                    JSONObject jsonObject = ApplicationClass.jsonParser.parse(ApplicationClass.serverApi.buildConfigRequest(modifiedOn, "7"));
                    AppUtils.toggleLoader(context, androidx.core.app.UiTexts.loading, false);
                    // Any status other than "OK" returns without saving and without showing a
                    // message.
                    if (jsonObject.getString("status").equals("OK")) {
                        // Records the server's modified_on for "7" and the file name passes.json
                        // through the given AssetUtils.
                        assetUtils.saveAssetFile(jsonObject.getJSONObject("data").getString("modified_on"), "7", "passes.json", context);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    ErrorLogger.logError();
                    AppUtils.toggleLoader(context, androidx.core.app.UiTexts.loading, false);
                    return;
                }

            default:
                Context context2 = this.context;
                String title = this.text;
                String refundText = (String) this.payload;
                // The context must be an Activity; its content view only serves as the parent for
                // layout parameters, as attach is false.
                ViewGroup viewGroup = (ViewGroup) ((Activity) context2).findViewById(android.R.id.content);
                View inflate = LayoutInflater.from(context2).inflate(R.layout.dialog_general, viewGroup, false);
                TextView textView = inflate.findViewById(R.id.btn_positive);
                TextView textView2 = inflate.findViewById(R.id.btn_negative);
                // GONE rather than INVISIBLE, so only the close button remains.
                textView2.setVisibility(View.GONE);
                // The positive button becomes the dialog's close button.
                textView.setText(R.string.close);
                TextView textView3 = inflate.findViewById(R.id.text_dialog_title);
                TextView textView4 = inflate.findViewById(R.id.text_dialog_description);
                textView3.setText(title);
                // The refund text is formatted into ticket_cancelled_info and the result rendered
                // as HTML, so markup in that string shows as formatting.
                textView4.setText(Html.fromHtml(context2.getString(R.string.ticket_cancelled_info, refundText), Html.FROM_HTML_MODE_LEGACY));
                AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                builder.setView(inflate);
                // Back presses and outside touches leave the dialog open; it closes through the
                // close button's ActionClickListener.
                builder.setCancelable(false);
                Dialog create = builder.create();
                create.show();
                // The listener is set after the dialog is shown; the button view is the same, so
                // clicks still reach it.
                textView.setOnClickListener(new ActionClickListener(context2, 5, create));
                create.show();
                return;
        }
    }
}
