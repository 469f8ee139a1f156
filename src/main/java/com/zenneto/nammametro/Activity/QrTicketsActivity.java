package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.UiTexts;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenneto.nammametro.Adapters.SecondTabPagerAdapter;
import com.zenneto.nammametro.Adapters.StationAutoCompleteAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AssetUtils;
import com.zenneto.nammametro.databinding.FabPagerBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * QR tickets: active, recent and other tickets in three tabs, read from the local tables, and the
 * button to buy one. The user's tickets are fetched from the server on opening and on refresh
 * (MultiTaskRunnable2 kind 1) and stored with saveTickets.
 */
public class QrTicketsActivity extends AppCompatActivity implements ItemSelectionListener {

    /** Tickets of the last list the server sent. */
    public static ArrayList<TicketModel> ticketList = new ArrayList<>();
    public static ArrayList<StationsModel> stationList = new ArrayList<>();
    public static ArrayList<String> stationNames = new ArrayList<>();
    public static StationsModel currentStation;
    public static Gson gson = new Gson();
    /** Expanded row of the ticket lists; -1 when none. */
    public static int expandedPosition = -1;
    public static int expandedOtherPosition = -1;
    /** The lists report scrolling here: 11/18 shrink the buy button, 12/19 extend it. */
    public static MutableLiveData<Integer> scrollStatus = new MutableLiveData<>();
    /** The same LiveData under the names the list fragments use. */
    public static MutableLiveData<Integer> I = scrollStatus, ticketListState = scrollStatus;

    public FabPagerBinding binding;
    public ServerApi apiClient;
    /** A refresh started with this value shows its errors; the silent one on opening passes false. */
    public Boolean manualRefresh = Boolean.TRUE;
    public int currentTabPosition = 0;
    public int selectedTab = 0;
    public AutoCompleteTextView stationInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_qr_tickets);
        binding = new FabPagerBinding((ConstraintLayout) findViewById(R.id.qr_tickets_root),
                (ExtendedFloatingActionButton) findViewById(R.id.fab), (ImageView) findViewById(R.id.imgQrTicketsBack),
                (ImageView) findViewById(R.id.imgQrTicketRefresh), (TabLayout) findViewById(R.id.tabLayout),
                (Toolbar) findViewById(R.id.toolbar), (ViewPager) findViewById(R.id.viewPager));
        apiClient = new ServerApi(this);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.active_tickets));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.recent_tickets));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.other_tickets));
        binding.tabLayout.addOnTabSelectedListener(new QrTicketsTabListener(this));
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.firstIcon.setOnClickListener(new QrTicketsBackClickListener(this));
        binding.secondIcon.setOnClickListener(v -> refresh(manualRefresh));
        binding.toolbar.setOnClickListener(new TabSelectClickListener(this));
        binding.fab.setText(R.string.buy_ticket);
        binding.fab.setOnClickListener(new ClickDispatcher(2, this));
        scrollStatus.observe(this, new LiveDataObserver2(1, this));
        refreshTabs();
        refresh(Boolean.FALSE);
    }

    /** Fetches the user's tickets off the main thread. */
    public final void refresh(Boolean manual) {
        new Thread(new MultiTaskRunnable2(this, 1, manual)).start();
    }

    /** Rebuilds the tabs from the tables, keeping the selected tab. */
    public final void refreshTabs() {
        expandedPosition = -1;
        expandedOtherPosition = -1;
        binding.viewPager.setAdapter(new SecondTabPagerAdapter(getSupportFragmentManager(), 3, this));
        selectTab(selectedTab);
    }

    public final void selectTab(int position) {
        selectedTab = position;
        binding.viewPager.setCurrentItem(position);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    /** Shows the station names in an input, when the screen has one. */
    public final void bindAdapter(AutoCompleteTextView input) {
        if (input != null) {
            input.setAdapter(new StationAutoCompleteAdapter(this, stationNames));
        }
    }

    /** Codes 9 and 10 repeat the refresh after a silent re-login (shown and silent). */
    @Override
    public void onItemSelected2(int code) {
        if (code == 9) {
            refresh(manualRefresh);
        } else if (code == 10) {
            refresh(Boolean.FALSE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A ticket screen or a purchase came back: the tables may have changed.
        refreshTabs();
        if (data != null && data.getIntExtra("resultToQrTicketScreen", 2) == 1) {
            refresh(Boolean.FALSE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Brings the station list (station.json, type 1) up to date in the background. A newer file is
     * downloaded through the asset helper and handed to the helper's ResultCallback (the caller).
     */
    public static void prepareAssets(final Activity activity, final AssetUtils assetUtils) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String modifiedOn = new DatabaseHelper().getFareListModifiedOn("1");
                    JSONObject response = ApplicationClass.jsonParser.postJsonWithRetry(
                            ApplicationClass.serverApi.buildConfigRequest(modifiedOn, "1"));
                    if (response != null && response.getString("status").equals("OK")) {
                        assetUtils.checkForUpdate(response.getJSONObject("data").getString("modified_on"), "1",
                                "station.json", activity);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException();
                }
            }
        }).start();
    }

    /**
     * Stores the server's ticket list into the emptied tickets and qr_tickets tables: data.tickets
     * holds the tickets, data.qr_tickets their QR codes (each naming its txnID).
     */
    public static void saveTickets(JSONObject data) {
        try {
            JSONArray tickets = data.optJSONArray("tickets");
            ticketList = new ArrayList<>();
            DatabaseHelper database = new DatabaseHelper();
            for (int i = 0; tickets != null && i < tickets.length(); i++) {
                ticketList.add(parseTicket(tickets.getJSONObject(i)));
            }
            if (!ticketList.isEmpty()) {
                database.insertTickets(ticketList);
            }
            insertQrTickets(database, data.optJSONArray("qr_tickets"));
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /** Like saveTickets, but replaces only the tickets the reply names and keeps the others. */
    public static void updateTickets(JSONObject data) {
        try {
            JSONArray tickets = data.optJSONArray("tickets");
            DatabaseHelper database = new DatabaseHelper();
            SQLiteDatabase db = (SQLiteDatabase) database.database;
            ArrayList<TicketModel> updated = new ArrayList<>();
            for (int i = 0; tickets != null && i < tickets.length(); i++) {
                TicketModel ticket = parseTicket(tickets.getJSONObject(i));
                db.delete("qr_tickets", "c_qr_ticket_transaction_id = ?", new String[]{ticket.getTransactionId()});
                db.delete("tickets", "c_ticket_transaction_id = ?", new String[]{ticket.getTransactionId()});
                updated.add(ticket);
            }
            if (!updated.isEmpty()) {
                database.insertTickets(updated);
            }
            insertQrTickets(database, data.optJSONArray("qr_tickets"));
            ticketList = updated;
        } catch (Exception e) {
            ErrorLogger.logException();
        }
    }

    /** One ticket of the server's list; stations are sent as codes. */
    public static TicketModel parseTicket(JSONObject json) {
        TicketModel ticket = new TicketModel();
        ticket.setTransactionId(json.optString("txnID"));
        ticket.setTransactionOn(json.optString("txnDateTime"));
        ticket.setTransactionStatus(json.optInt("txnStatus"));
        ticket.setTotalFare(json.optDouble("totalFare", 0));
        ticket.setUnitFare(json.optDouble("unitFare", 0));
        ticket.setPassengerCount(json.optInt("passengerCount", 1));
        ticket.setPassengerEnteredCount(json.optInt("passengersEntered"));
        ticket.setPassengerExitedCount(json.optInt("passengersExited"));
        ticket.setSrcCode(json.optString("fromStation"));
        ticket.setDestCode(json.optString("toStation"));
        ticket.setSrcName(json.optString("fromStation"));
        ticket.setDestName(json.optString("toStation"));
        ticket.setPaymentId(json.optString("paymentID"));
        ticket.setPaymentMode(json.optString("paymentMode"));
        ticket.setValidFrom(json.optString("validFrom"));
        ticket.setValidTill(json.optString("validTill"));
        ticket.setTicketType(json.optInt("ticketType"));
        ticket.setExpiredTicketCount(json.optInt("expiredCount"));
        ticket.setRefundStatus(json.optInt("refundStatus"));
        ticket.setCancelledOn(json.optString("cancelledOn"));
        ticket.setExpiredOn(json.optString("expiredOn"));
        ticket.setUsedOn(json.optString("usedOn"));
        ticket.setQrData(json.optString("qrData"));
        ticket.setQrSerialNumber(json.optString("qrSerialNumber"));
        ticket.setCancelStatus(json.optInt("cancelStatus"));
        ticket.setRefundId(json.optString("refundID"));
        ticket.setRefundApprovedOn(json.optString("refundApprovedOn"));
        ticket.setRefundAmount(json.optDouble("refundAmount", 0));
        ticket.setRefundCharges(json.optDouble("refundCharges", 0));
        ticket.setRefundedOn(json.optString("refundedOn"));
        return ticket;
    }

    /** QR codes: txnID, qrTicketID, status (4 unused, 6 entered, 7 exited), qrData, unitFare, usedOn. */
    public static void insertQrTickets(DatabaseHelper database, JSONArray qrTickets) throws Exception {
        SQLiteDatabase db = (SQLiteDatabase) database.database;
        for (int i = 0; qrTickets != null && i < qrTickets.length(); i++) {
            JSONObject qr = qrTickets.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put("c_qr_ticket_id", qr.optString("qrTicketID"));
            values.put("c_qr_ticket_transaction_id", qr.optString("txnID"));
            values.put("ti_qr_ticket_status", qr.optInt("status", 4));
            values.put("c_qr_ticket_data", qr.optString("qrData"));
            values.put("d_qr_unit_fare", qr.optDouble("unitFare", 0));
            values.put("c_qr_ticket_used_on", qr.optString("usedOn"));
            values.put("c_qr_ticket_modified_on", AppUtils.currentDateString(2));
            db.insert("qr_tickets", null, values);
        }
    }
}
