/*
 * Handles a click on either a ticket-purchase dialog button or a UPI intent list item, chosen by
 * the type code. Type 0 cancels the dialog and, for value 1 or 2, replaces the purchase screen
 * with the QR ticket list. Any other type forwards the item view, value and clicked view to
 * UpiIntentAdapter.b.
 */
package com.zenneto.nammametro.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.payu.ui.model.adapters.UpiIntentAdapter;

public final class TicketNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final KeyEvent.Callback secondary;
    public final int value;

    /**
     * The secondary object must be the AlertDialog for type 0 and the item View for every other
     * type.
     */
    public TicketNavigationClickListener(Object target, KeyEvent.Callback secondary, int value, int type) {
        this.type = type;
        this.target = target;
        this.secondary = secondary;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                QrTicketPurchaseActivity activity = (QrTicketPurchaseActivity) target;
                Dialog dialog = (AlertDialog) secondary;
                int value = this.value;
                
                // The dialog is cancelled first, so values other than 1 and 2 only close it.
                dialog.cancel();
                if (value == 1) {
                    // While processing, the ticket list is told to show the banner and receives
                    // the stored banner JSON; otherwise it opens with no extras.
                    if (activity.isProcessing) {
                        String bannerJresp = activity.bannerJson;
                        Intent intent = new Intent(activity, QrTicketsActivity.class);
                        // CLEAR_TOP removes screens above an existing ticket list, and
                        // finishAndRemoveTask then closes this purchase screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("SHOWBANNER", activity.isProcessing);
                        intent.putExtra("bannerJresp", bannerJresp);
                        activity.startActivity(intent);
                        activity.finishAndRemoveTask();
                    } else {
                        Intent intent2 = new Intent(activity, QrTicketsActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent2);
                        activity.finishAndRemoveTask();
                    }
                } else if (value == 2) {
                    Intent intent3 = new Intent(activity, QrTicketsActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent3);
                    activity.finishAndRemoveTask();
                }
                break;
            default:
                UpiIntentAdapter adapter = (UpiIntentAdapter) target;
                View itemView = (View) secondary;
                UpiIntentAdapter.b(adapter, itemView, this.value, view);
                break;
        }
    }
}
