/*
 * Shows one QR ticket from the local database, or hands off to the pager screen when the ticket
 * has more than one QR code. For active tickets, onResume starts a Timer that redraws the QR from
 * qrTemplate, and onPause cancels it, so the redraw runs only while the screen is in the
 * foreground. Cancelling goes through the confirmation dialog to requestCancel on a background
 * thread, then to markCancelled, which rewrites the tickets row and the in-memory ticket type.
 * refundText and markCancelled are static so that QrTicketDetailsActivity can use them as well.
 */
package com.zenneto.nammametro.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.PassengerCountModel;
import com.zenneto.nammametro.Models.QrTicketModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

/**
 * One QR ticket: the QR redrawn every qr_update_seconds (TicketRefreshTask), route, date, fare,
 * passengers and gate counts, a zoom view with screenshots blocked, cancel from the menu, and the
 * add-to-wallet button when the config allows it. A ticket with several QR codes is shown by
 * QrTicketDetailsActivity. Extras: tickets_tran_id, ticket_type.
 */
public class QrTicketDetailsActivitySingleTicket extends AppCompatActivity implements ItemSelectionListener {

    /** The views the screen and its helpers use. */
    public static final class Binding {
        public ImageView backImage;
        public ImageView menuImage;
        public ImageView qrImage;
        public ImageView walletImageView;
        public TextView fromStationText;
        public TextView toStationText;
        public TextView travelDateText;
        public TextView validityText;
        public TextView passengerCountText;
        public TextView fareText;
        public TextView transactionIdText;
        public TextView gateStatusText;
        public TextView detailsText;
        public View detailsLayout;
    }

    public Binding binding;
    public TicketModel ticket;
    public ArrayList<QrTicketModel> qrTickets;
    public ServerApi apiHelper;
    public DatabaseHelper database;
    public String jwtToken;
    public Bitmap qrBitmap;
    /**
     * Exists only between onResume and onPause; onPause cancels it and sets it to null.
     */
    public Timer qrTimer;
    public int ticketType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        database = new DatabaseHelper();
        apiHelper = new ServerApi(this);
        String transactionId = getIntent().getStringExtra("tickets_tran_id");
        // Defaults to 1 when the extra is missing.
        ticketType = getIntent().getIntExtra("ticket_type", 1);
        ticket = database.getTicket(transactionId);
        qrTickets = database.getQrTickets(transactionId);
        // With more than one QR code, this screen forwards the same extras to the pager and closes
        // itself.
        if (qrTickets != null && qrTickets.size() > 1) {
            // Several QR codes: one page each.
            Intent pager = new Intent(this, QrTicketDetailsActivity.class);
            pager.putExtras(getIntent());
            startActivity(pager);
            finish();
            // Returns before setContentView, so binding stays null; onResume checks for that
            // before it starts the timer.
            return;
        }
        setContentView(R.layout.activity_qr_ticket_details_single);
        binding = new Binding();
        binding.backImage = findViewById(R.id.imgTicketDetailsBack);
        binding.menuImage = findViewById(R.id.imgTicketDetailsMenu);
        binding.qrImage = findViewById(R.id.img_qr_code);
        binding.walletImageView = findViewById(R.id.img_add_to_wallet);
        binding.fromStationText = findViewById(R.id.text_from_station);
        binding.toStationText = findViewById(R.id.text_to_station);
        binding.travelDateText = findViewById(R.id.text_travel_date);
        binding.validityText = findViewById(R.id.text_validity);
        binding.passengerCountText = findViewById(R.id.text_passenger_count);
        binding.fareText = findViewById(R.id.text_fare);
        binding.transactionIdText = findViewById(R.id.text_transaction_id);
        binding.gateStatusText = findViewById(R.id.text_gate_status);
        binding.detailsText = findViewById(R.id.text_ticket_details);
        binding.detailsLayout = findViewById(R.id.layout_ticket_details);

        binding.fromStationText.setText(AppUtils.getStationNameByCode(ticket.getSrcName()));
        binding.toStationText.setText(AppUtils.getStationNameByCode(ticket.getDestName()));
        binding.travelDateText.setText(AppUtils.formatDateWithLocale(ticket.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
        binding.validityText.setText(getString(R.string.valid_till, AppUtils.formatDateWithLocale(ticket.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        binding.passengerCountText.setText(String.valueOf(ticket.getPassengerCount()));
        // The total fare is shown with a rupee sign in front.
        binding.fareText.setText("₹ " + ticket.getTotalFare());
        binding.transactionIdText.setText(ticket.getTransactionId());
        PassengerCountModel counts = ticket.getPassengerCountModel();
        // Without a passenger count model, the gate status keeps its layout text.
        if (counts != null) {
            binding.gateStatusText.setText(getString(R.string.gate_status, counts.getUsedInEntryGateCount(), counts.getUsedInExitGateCount()));
        }
        // The wallet button starts hidden.
        binding.walletImageView.setVisibility(View.GONE);
        binding.backImage.setOnClickListener(new BackClickListener2(this));
        binding.menuImage.setOnClickListener(new TicketDetailsClickListener2(this));
        // Only active tickets get the menu, which is where cancel lives.
        binding.menuImage.setVisibility(isActive() ? View.VISIBLE : View.GONE);
        binding.detailsText.setOnClickListener(new TicketDetailsClickListener(this));
        binding.passengerCountText.setOnClickListener(new PassengerCountClickListener(this));
        binding.qrImage.setOnClickListener(new DispatchClickListener(3, this));
        binding.walletImageView.setOnClickListener(new MultiActionClickListener(1, this));
        // The wallet request needs three things: an active ticket, the config flag set to "1" and
        // a network connection.
        if (isActive() && "1".equals(AppConfig.addToGoogleWalletTicket) && AppUtils.isNetworkAvailable(this)) {
            new Thread(new AsyncActionRunnable(this, 0, ticket.getTransactionId())).start();
        }
    }

    /** Active tickets (types 1 and 4) show a live QR and can be cancelled. */
    public final boolean isActive() {
        return ticket.getTicketType() == 1 || ticket.getTicketType() == 4;
    }

    /** The QR payload: the ticket's own data, else its single QR code's. */
    public final String qrTemplate() {
        String data = ticket.getQrData();
        // When the ticket has no QR data of its own, the first stored QR code's data is used; the
        // result can still be null or empty.
        if ((data == null || data.isEmpty()) && qrTickets != null && !qrTickets.isEmpty()) {
            data = qrTickets.get(0).getQrTicketData();
        }
        return data;
    }

    @Override
    public void onResume() {
        super.onResume();
        String template = qrTemplate();
        if (binding != null && isActive() && template != null && !template.isEmpty()) {
            // A new Timer is created on each resume; cancelling it in onPause keeps two timers
            // from redrawing at once.
            qrTimer = new Timer();
            // First run is immediate, then one every qrUpdateSeconds; for example, 30 gives a
            // 30000 ms period. The 1000L makes the multiplication long. Timer.schedule throws if
            // the period is zero or less.
            qrTimer.schedule(new TicketRefreshTask(this, this, template), 0L, AppConfig.qrUpdateSeconds * 1000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (qrTimer != null) {
            qrTimer.cancel();
            qrTimer = null;
        }
    }

    /** The details text shows or hides the ticket details. */
    public static void onDetailsClicked(QrTicketDetailsActivitySingleTicket activity, View view) {
        View details = activity.binding.detailsLayout;
        // Each tap toggles between visible and gone.
        details.setVisibility(details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The menu icon opens the ticket menu; its cancel item goes to CallbackDispatcher. */
    public static void handleDetailsClick(QrTicketDetailsActivitySingleTicket activity, View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        popup.getMenuInflater().inflate(R.menu.qr_ticket_details_menu, popup.getMenu());
        // The cancel item's title is replaced with bold black text.
        popup.getMenu().findItem(R.id.action_cancel).setTitle(AppUtils.boldBlackText(activity.getString(R.string.cancel_ticket)));
        popup.setOnMenuItemClickListener(new CallbackDispatcher(0, activity));
        popup.show();
    }

    /** Asks for confirmation; yes starts the cancel request off the main thread. */
    public final void cancelTicket() {
        try {
            ViewGroup root = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_general, root, false);
            TextView positive = dialogView.findViewById(R.id.btn_positive);
            TextView negative = dialogView.findViewById(R.id.btn_negative);
            positive.setText(R.string.btn_confirm);
            negative.setText(R.string.cancel);
            ((TextView) dialogView.findViewById(R.id.text_dialog_title)).setText(R.string.cancel_ticket);
            TextView description = dialogView.findViewById(R.id.text_dialog_description);
            // A ticket for one passenger gets the single-ticket wording; otherwise the passenger
            // count is put into the message.
            if (ticket.getPassengerCount() == 1) {
                description.setText(R.string.cancel_ticket_desc);
            } else {
                description.setText(getString(R.string.cancel_ticket_desc_multiple, ticket.getPassengerCount()));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            // With cancel disabled, only the two buttons can close the dialog.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            negative.setOnClickListener(new DialogDismissClickListener2(dialog, 1));
            positive.setOnClickListener(new ActivityActionClickListener(this, 1, dialog));
            dialog.show();
        } catch (Exception e) {
            // A failure here is only logged, and no dialog is shown.
            ErrorLogger.logError();
        }
    }

    /**
     * Sends the cancel request (blocking; call it off the main thread). On success the ticket
     * becomes a cancelled one (type 2) with its refund, and the refund dialog is shown.
     */
    public final void requestCancel() {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
            // Returns before the progress indicator is shown.
            return;
        }
        try {
            AppUtils.showProgress(this, UiTexts.loading, true);
            JSONObject response = ApplicationClass.jsonParser.postJsonWithRetry(apiHelper.buildTxnVerifyRequest(ticket.getTransactionId()));
            AppUtils.showProgress(this, UiTexts.loading, false);
            if (response.getString("status").equals("OK")) {
                JSONObject data = response.getJSONObject("data");
                if (data.has("splTkn")) {
                    ApplicationClass.sessionManager.setSessionId(data.getString("splTkn"));
                }
                String refund = refundText(data);
                // The database is updated before the dialog is posted, so the stored ticket is
                // already cancelled when the user sees the refund.
                markCancelled(database, ticket, data);
                runOnUiThread(new PassTaskRunnable(1, this, refund, getString(R.string.ticket_cancelled)));
            } else {
                // onItemSelected2 maps code 18 to a repeat of the cancel.
                apiHelper.handleErrorResponse(this, response, 18);
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            AppUtils.showProgress(this, UiTexts.loading, false);
            AppUtils.showFailure(this, UiTexts.somethingWentWrong);
        }
    }

    /** The refund of a cancel reply in rupees for the dialog (the server sends paise, as the list rows read it). */
    public static String refundText(JSONObject data) {
        // Dividing by 100 converts paise to rupees: 12550 becomes "125.50", and a missing amount
        // gives "0.00". Locale.ENGLISH keeps the decimal point as a dot.
        return String.format(java.util.Locale.ENGLISH, "%.2f", data.optDouble("refundAmount", 0) / 100);
    }

    /** Stores a server-confirmed cancellation: type 5 or 9, cancel status 1 and the refund. */
    public static void markCancelled(DatabaseHelper database, TicketModel ticket, JSONObject data) {
        ContentValues values = new ContentValues();
        // Refund status 3 (refunded) makes the ticket type 5; otherwise it is cancelled without refund yet (9).
        int type = data.optInt("refundStatus", 0) == 3 ? 5 : 9;
        values.put("ti_ticket_type", type);
        values.put("ti_ticket_cancel_status", 1);
        // If the reply has no cancel time, the current time in format 11 is stored instead.
        values.put("c_ticket_cancelled_on", data.optString("cancelledOn", AppUtils.currentDateString(11)));
        values.put("c_ticket_refund_id", data.optString("refundID"));
        // The refund amount is stored in paise as received; only refundText divides it.
        values.put("d_ticket_refund_amount", data.optDouble("refundAmount", 0));
        values.put("d_ticket_refund_charges", data.optDouble("refundCharges", 0));
        // The defaults differ: with no refundStatus at all, the type becomes 9 while the stored
        // refund status is 1.
        values.put("ti_ticket_refund_status", data.optInt("refundStatus", 1));
        values.put("c_ticket_modified_on", AppUtils.currentDateString(2));
        ((SQLiteDatabase) database.database).update("tickets", values, "c_ticket_transaction_id = ?", new String[]{ticket.getTransactionId()});
        // The in-memory ticket is kept in step with the row; types 5 and 9 make isActive false.
        ticket.setTicketType(type);
    }

    /** Code 18 repeats the cancel after a silent re-login. */
    @Override
    public void onItemSelected2(int code) {
        if (code == 18) {
            // requestCancel blocks on the network, so it gets its own thread.
            new Thread(this::requestCancel).start();
        }
    }

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK on any back press.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
