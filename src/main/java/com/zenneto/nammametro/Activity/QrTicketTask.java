/*
 * Drives two steps of QR ticket purchase on a QrTicketPurchaseActivity, chosen by mode. Mode 0
 * checks the network and requests a purchase. On an OK reply it copies the payment keys into
 * activity fields, marks the ticket, stores it in the local database and, if that works, calls
 * startPayment, which reads those fields. Any other mode shows a non-cancelable confirmation
 * dialog with route, date and fare, whose confirm button hands control to
 * ConfirmDialogClickListener. Any exception in mode 0 ends in one handler that clears loading and
 * shows a generic error.
 */
package com.zenneto.nammametro.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.UiTexts;
import androidx.emoji2.text.GeneralActionRunnable;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONObject;

public final class QrTicketTask implements Runnable {
    public final int mode;
    public final QrTicketPurchaseActivity activity;

    public QrTicketTask(QrTicketPurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                QrTicketPurchaseActivity this_ = activity;
                try {
                    String time = AppUtils.currentDateString(13);
                    String djtime = this_.ticket.getDateOfTravel();
                    // Replaces the last six characters of the travel date with the current-time
                    // string and keeps the rest. For a 14-character ddMMyyyyHHmmss value, the
                    // first eight characters stay. A value shorter than six characters throws and
                    // ends in the catch block.
                    djtime = djtime.substring(0, djtime.length() - 6) + time;
                    // When offline, only an alert is shown and nothing is sent.
                    if (AppUtils.isNetworkAvailable(this_)) {
                        AppUtils.setLoading(this_, UiTexts.loading, true);
                        // If no payment method was chosen, it defaults to "payU" and the choice is
                        // kept on the activity.
                        if (this_.pendingPayload == null) this_.pendingPayload = "payU";
                        // The station codes are trimmed, and the passenger count and selectionMode
                        // are sent as strings. The parsed reply is kept on the activity.
                        this_.response = ApplicationClass.JsonParser.parse(this_.networkService.purchaseTicket(this_.ticket.getSrcCode().trim(), this_.ticket.getDestCode().trim(), djtime, String.valueOf(this_.ticket.getPassengerCount()), String.valueOf(this_.selectionMode), this_.pendingPayload));
                        // getString throws JSONException if "status" is missing, which goes to the
                        // catch block. Any value other than "OK" goes to handleFailure.
                        if (this_.response.getString("status").equals("OK")) {
                            this_.resultValue = 1;
                            JSONObject data = this_.response.getJSONObject("data");
                            if (data.has("splTkn")) {
                                // The special token is saved only when present. Each key read
                                // below is required, and a missing one throws before the ticket is
                                // stored.
                                ApplicationClass.SessionManager.setSplToken(data.getString("splTkn"));
                            }

                            this_.pendingMessage = data.getString("hash_server");
                            this_.pendingTitle = data.getString("hash_server2");
                            this_.payuMerchantKey = data.getString("paymentKEY");
                            this_.pendingToken = data.getString("paymentMID");
                            // Before saving, the ticket is given the server transaction id, the
                            // current time, and status and type values.
                            this_.ticket.setTransactionId(data.getString("txnID"));
                            this_.ticket.setTransactionOn(AppUtils.currentDateString(11));
                            this_.ticket.setTransactionStatus(1);
                            this_.ticket.setTicketType(1);
                            ArrayList tickets = new ArrayList<>();
                            tickets.add(this_.ticket);
                            // The ticket is saved before payment starts, so a local record exists
                            // even if the payment is never finished.
                            if (ApplicationClass.database.insertTickets(tickets)) {
                                switch (this_.pendingPayload) {
                                    case "nammaWallet":
                                        break;
                                    case "AUM_WALLET":
                                        break;
                                    default:
                                        break;
                                }
                                this_.startPayment();
                            } else {
                                // If the insert fails, a runnable is posted to the UI thread and
                                // an error is shown, and payment does not start.
                                this_.runOnUiThread(new GeneralActionRunnable(5, this_));
                                AppUtils.showMessage(this_, UiTexts.somethingWentWrong);
                            }
                        } else {
                            this_.networkService.handleFailure(this_, this_.response, 5);
                        }
                    } else {
                        AppUtils.showAlertDialog(R.drawable.failure, View.GONE, 0, this_, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                    }
                } catch (Exception e) {
                    // Network, JSON and substring errors all end here, and loading is cleared so
                    // the screen is not left blocked.
                    ErrorLogger.log();
                    AppUtils.setLoading(this_, UiTexts.loading, false);
                    AppUtils.showMessage(this_, UiTexts.somethingWentWrong);
                }
                break;
            default:
                QrTicketPurchaseActivity this_1 = activity;
                TextView amtBtnConfirm, amtBtnCancel, text_from, text_to, text_fare, text_ticket_count, text_travel_date, textTicketDate, tv_fare, textViewTicketFare;

                ViewGroup viewGroup = this_1.findViewById(android.R.id.content);
                View dialogView1 = LayoutInflater.from(this_1).inflate(R.layout.dialog_qr_ticket_confirm, viewGroup, false);
                amtBtnConfirm = dialogView1.findViewById(R.id.amt_btn_confirm);
                amtBtnCancel = dialogView1.findViewById(R.id.amt_btn_cancel);
                text_from = dialogView1.findViewById(R.id.text_from);
                text_to = dialogView1.findViewById(R.id.text_to);
                text_fare = dialogView1.findViewById(R.id.text_fare);
                text_ticket_count = dialogView1.findViewById(R.id.text_ticket_count);
                text_travel_date = dialogView1.findViewById(R.id.text_travel_date);
                textTicketDate = dialogView1.findViewById(R.id.textTicketDate);
                tv_fare = dialogView1.findViewById(R.id.tv_fare);
                textViewTicketFare = dialogView1.findViewById(R.id.textViewTicketFare);
                // The same date conversion is done twice, once with the travel-date label for one
                // view and once plainly for another.
                textTicketDate.setText(UiTexts.travelDate + " " + AppUtils.formatDateWithLocale(this_1.ticket.getDateOfTravel(), "dd-MM-yyyy", "ddMMyyyyHHmmss"));
                String formattedDate = AppUtils.formatDateWithLocale(this_1.ticket.getDateOfTravel(), "dd-MM-yyyy", "ddMMyyyyHHmmss");
                text_travel_date.setText(formattedDate);
                text_from.setText(this_1.binding.tvSrcStation.getText().toString());
                text_to.setText(this_1.binding.tvDestStation.getText().toString());
                textViewTicketFare.setText("₹ " + this_1.ticket.getTotalFare());
                // With unit fare 30, count 3 and total 90, this reads "30 x 3 <passengers> = ₹
                // 90".
                tv_fare.setText(this_1.ticket.getUnitFare() + " x " + this_1.ticket.getPassengerCount() + " " + UiTexts.passengers + " = ₹ " + this_1.ticket.getTotalFare());
                // One passenger shows only the total. For example, three passengers give "₹ 90
                // (3x30) ".
                if (this_1.ticket.getPassengerCount() == 1) {
                    text_fare.setText("₹ " + this_1.ticket.getTotalFare());
                } else {
                    text_fare.setText("₹ " + this_1.ticket.getTotalFare() + " (" + this_1.ticket.getPassengerCount() + "x" + this_1.ticket.getUnitFare() + ") ");
                }
                text_ticket_count.setText(String.valueOf(this_1.ticket.getPassengerCount()));
                AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(this_1);
                confirmDialogBuilder.setView(dialogView1);
                confirmDialogBuilder.setCancelable(false);
                AlertDialog dialog1 = confirmDialogBuilder.create();
                dialog1.show();
                // Confirm goes to ConfirmDialogClickListener with the activity and the dialog.
                // Cancel goes to DialogCancelClickListener, which gets only the dialog.
                amtBtnConfirm.setOnClickListener(new ConfirmDialogClickListener(this_1, 2, dialog1));
                amtBtnCancel.setOnClickListener(new DialogCancelClickListener(dialog1, 1));
                // Shows the activity's dialogBackground view behind the open dialog.
                this_1.binding.dialogBackground.setVisibility(View.VISIBLE);

                dialog1.show();
                break;
        }
    }
}
