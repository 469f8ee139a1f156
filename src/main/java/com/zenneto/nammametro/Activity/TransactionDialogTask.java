/*
 * Builds and shows a yes/no dialog on QrTicketPurchaseActivity from the dialog_general layout.
 * Type 1 shows the pending ticket transaction title and text. Type 2 hides the title and shows the
 * future ticket text, with the travel date reformatted from ddMMyyyyHHmmss to dd-MM-yyyy. The
 * negative button gets DialogCancelListener2, and the positive button hands the type to
 * DialogButtonClickListener, which decides the next step.
 */
package com.zenneto.nammametro.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

public final class TransactionDialogTask implements Runnable {
    public final QrTicketPurchaseActivity activity;
    public final int dialogType;

    public TransactionDialogTask(QrTicketPurchaseActivity activity, int dialogType) {
        this.activity = activity;
        this.dialogType = dialogType;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_general, viewGroup, false);
        TextView positiveButton = dialogView.findViewById(R.id.btn_positive);
        TextView negativeButton = dialogView.findViewById(R.id.btn_negative);
        negativeButton.setText(R.string.no);
        positiveButton.setText(R.string.yes);
        TextView dialogTitle = dialogView.findViewById(R.id.text_dialog_title);
        TextView dialogMessage = dialogView.findViewById(R.id.text_dialog_description);

        // Any other type keeps the layout's default title and description text.
        if (this.dialogType == 1) {
            dialogTitle.setText(R.string.pending_ticket_transaction_title);
            dialogMessage.setText(R.string.pending_ticket_transaction_description);
        } else if (this.dialogType == 2) {
            dialogTitle.setVisibility(View.GONE);
            String formattedDate = AppUtils.formatDateWithLocale(
                    this.activity.ticket.getDateOfTravel(),
                    "dd-MM-yyyy",
                    "ddMMyyyyHHmmss"
            );
            String message = this.activity.getString(R.string.future_ticket_transaction_description, formattedDate);
            dialogMessage.setText(message);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setView(dialogView);
        // Back presses and taps outside the dialog do not close it, so the buttons must do so.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 1));
        // Passes dialogType as the value and 1 as the type, so the click goes to the
        // ticket-purchase branch of DialogButtonClickListener.
        positiveButton.setOnClickListener(new DialogButtonClickListener(this.dialogType, 1, this.activity, dialog));
        dialog.show();
    }
}
