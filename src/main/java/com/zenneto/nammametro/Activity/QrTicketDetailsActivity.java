/*
 * Shows a ticket that has several QR codes as swipeable pages, with a dots indicator, loaded from
 * the local database by the tickets_tran_id extra. Active tickets can be cancelled. The cancel
 * request checks with the server, writes the cancellation through
 * QrTicketDetailsActivitySingleTicket's static helpers and then shows the refund. A server error
 * returns as code 18, which sends the request again.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.UiTexts;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zenneto.nammametro.Adapters.QrTicketsAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.QrTicketModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.databinding.DotsPagerBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A ticket with several QR codes, one page each. Swiping on from a code not yet scanned asks
 * whether it was scanned (QrTicketPageChangeCallback); the cancel icon cancels the ticket.
 * Extras: tickets_tran_id, ticket_type.
 */
public class QrTicketDetailsActivity extends AppCompatActivity implements ItemSelectionListener {

    public DotsPagerBinding binding;
    public TicketModel ticket;
    public ArrayList<QrTicketModel> tickets;
    public int currentPosition = 0;
    public DatabaseHelper database;
    public ServerApi apiHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_qr_ticket_details);
        // The binding is built by hand from views found in the layout.
        binding = new DotsPagerBinding((ConstraintLayout) findViewById(R.id.qr_details_root),
                (DotsIndicator) findViewById(R.id.dotsIndicator), (Toolbar) findViewById(R.id.toolbar),
                (ViewPager2) findViewById(R.id.viewPager));
        database = new DatabaseHelper();
        apiHelper = new ServerApi(this);
        String transactionId = getIntent().getStringExtra("tickets_tran_id");
        ticket = database.getTicket(transactionId);
        tickets = database.getQrTickets(transactionId);
        // A null list from the database is replaced by an empty one, so the adapter and indicator
        // always get a list.
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        binding.toolbar.setTitle(getString(R.string.qr_ticket));
        binding.viewPager.setAdapter(new QrTicketsAdapter(ticket, tickets, this));
        // The indicator is attached after the adapter is set, because it takes its page count from
        // the pager.
        binding.dotsIndicator.setViewPager2(binding.viewPager);
        binding.viewPager.registerOnPageChangeCallback(new QrTicketPageChangeCallback(this));
        findViewById(R.id.imgQrDetailsBack).setOnClickListener(v -> onBackPressed());
        ImageView cancelIcon = findViewById(R.id.imgQrDetailsCancel);
        cancelIcon.setOnClickListener(new ClickHandler2(1, this));
        // Types 1 and 4 are the same active types that
        // QrTicketDetailsActivitySingleTicket.isActive checks.
        cancelIcon.setVisibility(ticket.getTicketType() == 1 || ticket.getTicketType() == 4 ? ImageView.VISIBLE : ImageView.GONE);
    }

    /** Sends the cancel request (blocking; ActionRunnable kind 3 runs it off the main thread). */
    public final void requestCancel() {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, this, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
            // Returns before the progress indicator is shown.
            return;
        }
        try {
            AppUtils.showProgress(this, UiTexts.loading, true);
            // Blocking call that sends the ticket's transaction id to the server.
            JSONObject response = ApplicationClass.jsonParser.postJsonWithRetry(apiHelper.buildTxnVerifyRequest(ticket.getTransactionId()));
            AppUtils.showProgress(this, UiTexts.loading, false);
            if (response.getString("status").equals("OK")) {
                JSONObject data = response.getJSONObject("data");
                if (data.has("splTkn")) {
                    ApplicationClass.sessionManager.setSessionId(data.getString("splTkn"));
                }
                // The row and the in-memory ticket are updated before the refund dialog appears.
                QrTicketDetailsActivitySingleTicket.markCancelled(database, ticket, data);
                runOnUiThread(new PassTaskRunnable(1, this, QrTicketDetailsActivitySingleTicket.refundText(data), getString(R.string.ticket_cancelled)));
            } else {
                // onItemSelected2 maps code 18 to a repeat of the cancel.
                apiHelper.handleErrorResponse(this, response, 18);
            }
        } catch (Exception e) {
            // Any failure, including a missing status or data key, logs the error, hides the
            // progress indicator and shows a generic failure.
            ErrorLogger.logError();
            AppUtils.showProgress(this, UiTexts.loading, false);
            AppUtils.showFailure(this, UiTexts.somethingWentWrong);
        }
    }

    /** Code 18 repeats the cancel after a silent re-login. */
    @Override
    public void onItemSelected2(int code) {
        if (code == 18) {
            new Thread(new ActionRunnable(3, this)).start();
        }
    }

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK whenever this screen is left with back, whether or not
        // anything changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
