/*
 * Handles a dialog button click chosen by the type code. Types 0 and 1 are the positive button of
 * a purchase dialog on the pass or ticket purchase screen. For those, value 1 continues only when
 * AppUtils.daysBetween reports 0 days to the travel date and otherwise raises the follow-up dialog
 * with value 2, while value 2 continues directly. Any other type closes an AlertDialog and then
 * finishes, opens registration, opens profile deletion or returns home, depending on the value.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zenneto.nammametro.Utils.AppUtils;

import java.util.Date;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final int value;
    public final Object other;

    /**
     * The argument order is value, type, owner, other. TransactionDialogTask passes its dialog
     * type as the value and 1 as the type.
     */
    public DialogButtonClickListener(int value, int type, Object owner, Object other) {
        this.type = type;
        this.owner = owner;
        this.value = value;
        this.other = other;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                QrPassPurchaseActivity activity = (QrPassPurchaseActivity) owner;
                int value = this.value;
                Dialog dialog = (androidx.appcompat.app.AlertDialog) other;
                if (value == 1) {
                    Date currentDate = new Date();
                    Date ticketDate = AppUtils.parseDateWithFormat(activity.passModel.getDateOfTravel(), "ddMMyyyyHHmmss");
                    // The date of travel is parsed with the ddMMyyyyHHmmss pattern. A count of 0
                    // proceeds to payment; any other count shows the pass alert with code 2.
                    long days = AppUtils.daysBetween(currentDate, ticketDate);
                    if (days == 0) {
                        activity.proceedToPayment();
                    } else {
                        activity.showPassAlert(2);
                    }
                } else {
                    activity.proceedToPayment();
                }
                dialog.cancel();
                break;
            case 1:
                QrTicketPurchaseActivity activity2 = (QrTicketPurchaseActivity) owner;
                int value2 = this.value;
                Dialog dialog2 = (androidx.appcompat.app.AlertDialog) other;
                if (value2 == 1) {
                    Date currentDate2 = new Date();
                    Date ticketDate2 = AppUtils.parseDateWithFormat(activity2.ticket.getDateOfTravel(), "ddMMyyyyHHmmss");
                    long days2 = AppUtils.daysBetween(currentDate2, ticketDate2);
                    if (days2 == 0) {
                        activity2.loadStations();
                    } else {
                        // Example: a pending-transaction dialog (value 1) for a ticket dated
                        // another day posts TransactionDialogTask with type 2. Its positive button
                        // returns here with value 2 and loads stations.
                        new Handler(Looper.getMainLooper()).post(new TransactionDialogTask(activity2, 2));
                    }
                } else {
                    activity2.loadStations();
                }
                // The dialog is cancelled on every path once the chosen action has started.
                dialog2.cancel();
                break;
            default:
                AlertDialog dialog3 = (AlertDialog) owner;
                int value3 = this.value;
                Context context = (Context) other;
                // Removes the pending callback from the shared AppUtils handler, when both are
                // set, so it does not fire after this dialog closes.
                if (AppUtils.handler != null && AppUtils.runnable != null) {
                    AppUtils.handler.removeCallbacks(AppUtils.runnable);
                }
                dialog3.dismiss();
                // Codes 1 and 12 cast the context to Activity, so callers must pass an Activity
                // for those codes. Any other code only dismisses the dialog.
                switch (value3) {
                    case 1:
                        ((Activity) context).finish();
                        break;
                    case 3:
                        context.startActivity(new Intent(context, RegisterScreen.class));
                        break;
                    case 10:
                        context.startActivity(new Intent(context, DeleteProfile.class));
                        break;
                    case 12:
                        context.startActivity(new Intent(context, HomeScreen.class));
                        ((Activity) context).finish();
                        break;
                }
                break;
        }
    }
}
