/*
 * Shows the user's active conventional tickets (type 4) and passes (type 10) in one list read from
 * the local SQLite database, and swaps in a no-tickets layout when the list is empty. When the
 * view is created it resolves its views, builds its helpers and a fresh shared DatabaseHelper. It
 * then either runs a list request on a worker thread and waits for it, or, when offline, refreshes
 * at once. Downloaded data comes back through onSuccess and onFailure, which store the file by
 * type and then refresh on the main thread. loadTickets rebuilds the tickets list in place, so the
 * adapter is created once and later only notified.
 */
package com.zenneto.nammametro.Fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ListActionRunnable;
import androidx.appcompat.widget.StationListRecheckRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.UiTexts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.ActionClickListener4;
import com.zenneto.nammametro.Activity.ClickHandler2;
import com.zenneto.nammametro.Activity.CommonActiveTicketsScreen;
import com.zenneto.nammametro.Activity.TaskRunnable;
import com.zenneto.nammametro.Activity.UiTaskRunnable;
import com.zenneto.nammametro.Adapters.UnifiedTicketAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Interfaces.ResultCallback;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Models.UnifiedTicketModel;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AssetUtils;
import com.zenneto.nammametro.databinding.GpayPaymentHandler;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllActiveTicketsFragment extends Fragment implements ItemSelectionListener, ResultCallback {
    /**
     * Boxed flags handed to refreshInBackground: action 9 passes falseValue and action 10 passes
     * trueValue.
     */
    public final Boolean trueValue = true;
    public final Boolean falseValue = false;
    public GpayPaymentHandler binding;
    public ServerApi networkClient;
    public AssetUtils dataHelper;
    public ArrayList selectedItems;
    public FragmentActivity hostActivity;
    public Gson gson;
    public UnifiedTicketAdapter adapter;
    /**
     * Holds tickets first, then passes. The same object is given to the adapter on the first load,
     * so loadTickets clears and refills it rather than replacing it.
     */
    public ArrayList<UnifiedTicketModel> tickets = new ArrayList<>();
    public ArrayList<String> tags;
    public ArrayList<StationsModel> stations;
    public ArrayList<String> statusCodes;

    public AllActiveTicketsFragment() {
    }

    @Override
    public final void onItemSelected2(int actionId) {
        // Action 3 starts a StationListRecheckRunnable with code 4 on a new thread, and actions 9
        // and 10 refresh in the background with false and true. Any other id is ignored.
        switch (actionId) {
            case 3:
                new Thread(new StationListRecheckRunnable(4, AllActiveTicketsFragment.this)).start();
                break;
            case 9:
                refreshInBackground(falseValue);
                break;
            case 10:
                refreshInBackground(trueValue);
                break;
        }
    }

    /**
     * Runs UiTaskRunnable with code 1 and the given flag on its own thread; if the thread cannot
     * be started, the error is logged and swallowed.
     */
    public final void refreshInBackground(Boolean refresh) {
        try {
            new Thread(new UiTaskRunnable(AllActiveTicketsFragment.this, 1, refresh)).start();
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    /**
     * Type "1" is routed to updatePassStatus and "7" to updateTicketStatus. Any other type does
     * nothing, and a null type throws.
     */
    @Override
    public final void onSuccess(String modifiedOn, String type, String fileNames) {
        if (type.equals("1")) {
            updatePassStatus(modifiedOn, type, fileNames);
        } else if (type.equals("7")) {
            updateTicketStatus(modifiedOn, type, fileNames);
        }
    }

    /**
     * Routed exactly like onSuccess, so a failure callback still tries to store the named file and
     * always ends in a refresh.
     */
    @Override
    public final void onFailure(String modifiedOn, String type, String fileNames) {
        if (type.equals("1")) {
            updatePassStatus(modifiedOn, type, fileNames);
        } else if (type.equals("7")) {
            updateTicketStatus(modifiedOn, type, fileNames);
        }
    }

    /**
     * Reads both tables, fills tickets, then updates the adapter and the empty-state views.
     * Because it touches views, it must run on the main thread.
     */
    public final void loadTickets() {

        // Conventional tickets (type 4)
        tickets.clear();

        DatabaseHelper ticketDb = ApplicationClass.dbHelper;
        // Stays null if the query throws; in that case no tickets are added and only passes are
        // loaded.
        ArrayList<TicketModel> txnTickets = null;
        try {
            // Reads the newest type-4 tickets first, capped at AppConfig.maxActiveTickets. For
            // example, with a cap of 5 and 8 stored rows, only the 5 most recent are read.
            String query = "SELECT * FROM tickets WHERE ti_ticket_type = 4 ORDER BY dt_ticket_transaction_on DESC LIMIT "
                    + AppConfig.maxActiveTickets;
            Cursor cursor = ((SQLiteDatabase) ticketDb.database).rawQuery(query, null);
            if (cursor != null) {
                txnTickets = new ArrayList<>();
                // moveToFirst returns false on an empty result, which leaves an empty list that
                // adds nothing.
                if (cursor.moveToFirst()) {
                    do {
                        txnTickets.add(ticketDb.getTicketFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }
        // Tickets are appended before passes, so the list shows all tickets newest first, then all
        // passes newest first.
        if (txnTickets != null) {
            for (TicketModel t : txnTickets) {
                tickets.add(new UnifiedTicketModel(t));
            }
        }

        // Passes (type 10)
        DatabaseHelper passDb = ApplicationClass.dbHelper;
        List<PassTicketModel> txnPasses = null;
        try {
            Cursor cursor = ((SQLiteDatabase) passDb.database)
                    .rawQuery("SELECT * FROM passes WHERE ti_pass_type = 10 ORDER BY dt_pass_transaction_on DESC ", null);
            if (cursor != null) {
                txnPasses = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        txnPasses.add(passDb.getPassFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }
        if (txnPasses != null) {
            for (PassTicketModel p : txnPasses) {
                tickets.add(new UnifiedTicketModel(p));
            }
        }

        Log.d("ActiveTickets", "Unified total: " + tickets.size());

        // The first call builds the adapter and attaches it with a vertical LinearLayoutManager.
        // Later calls only notify it, because the list object is unchanged.
        if (adapter == null) {
            // Item callbacks reach this fragment through DispatchCallback with code 0.
            adapter = new UnifiedTicketAdapter(tickets, getContext(), new DispatchCallback(0, this));
            ((RecyclerView) binding.txnParams).setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) binding.txnParams).setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // An empty list hides the RecyclerView and shows the no-tickets layout; a non-empty list
        // does the reverse.
        if (tickets.isEmpty()) {
            ((RecyclerView) binding.txnParams).setVisibility(View.GONE);
            ((ConstraintLayout) binding.analytics).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.txnParams).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.analytics).setVisibility(View.GONE);
        }
    }


    /**
     * Handles type "7" results by storing the named file into the database. Only if that succeeds
     * does it reload passes, advance the stored modified-on stamp and delete the file. The message
     * and the refresh run in either case.
     */
    public final void updateTicketStatus(final String modifiedOn, final String type, final String fileNames) {

        // getActivity may return null once the fragment is detached, while updatePassStatus uses
        // requireActivity, which throws instead.
        boolean dataStored = ApplicationClass.dbHelper.updateDataList(dataHelper.buildPath(getActivity(), fileNames),
                type);
        if (dataStored) {
            AppUtils.loadPasses();
            // The stamp is advanced only after a successful store, so a failed store keeps the old
            // stamp.
            ApplicationClass.dbHelper.updateFareListModifiedOn(modifiedOn, type);
            AppUtils.deleteFile(getActivity(), fileNames);
        }
        AppUtils.showMessage(getActivity(), UiTexts.loading, false);

        refreshTickets();
    }

    /**
     * Handles type "1" results the same way as updateTicketStatus, except that it reloads stations
     * on success and shows the message on hostActivity.
     */
    public final void updatePassStatus(final String modifiedOn, final String type, final String fileNames) {
        boolean dataStored = ApplicationClass.dbHelper.updateDataList(dataHelper.buildPath(requireActivity(), fileNames),
                type);

        if (dataStored) {
            AppUtils.loadStations();
            ApplicationClass.dbHelper.updateFareListModifiedOn(modifiedOn, type);
            AppUtils.deleteFile(requireActivity(), fileNames);
        }
        AppUtils.showMessage(hostActivity, UiTexts.loading, false);
        refreshTickets();
    }

    /**
     * Each required child is checked in order, and id is moved to that child before its lookup, so
     * the exception names the first missing view. For example, a missing recyclerView leaves id at
     * R.id.recyclerView.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_active_tickets, container, false);

        int id = R.id.cl_no_tickets;
        ConstraintLayout noTicketsLayout = (ConstraintLayout) ErrorLogger.findChildViewById(view, R.id.cl_no_tickets);
        if (noTicketsLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ErrorLogger.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.tv_no_tickets;
                TextView noTicketsText = (TextView) ErrorLogger.findChildViewById(view, R.id.tv_no_tickets);
                if (noTicketsText != null) {
                    binding = new GpayPaymentHandler((ConstraintLayout) view, noTicketsLayout, recyclerView, noTicketsText);

                    hostActivity = requireActivity();
                    networkClient = new ServerApi(this);
                    dataHelper = new AssetUtils(this);
                    gson = new Gson();
                    // Replaces the app-wide DatabaseHelper each time this view is created. Every
                    // later read of ApplicationClass.dbHelper in these fragments sees the new one.
                    ApplicationClass.dbHelper = new DatabaseHelper();
                    if (AppUtils.isNetworkAvailable(hostActivity)) {
                        // The stored modified-on stamp for type "1" is handed to the list request.
                        String lTransactionModifiedOn = ApplicationClass.dbHelper.getFareListModifiedOn("1");
                        // The worker thread is started and joined while holding this fragment's
                        // lock, so onCreateView blocks the main thread until ListActionRunnable
                        // finishes. An interrupted join is only logged.
                        synchronized (this) {
                            Thread lThread = new Thread(new ListActionRunnable(this, 3, lTransactionModifiedOn));
                            lThread.start();
                            try {
                                lThread.join();
                            } catch (Exception e) {
                                ErrorLogger.logError();
                            }
                        }
                    } else {
                        // This runs on the main thread, so runOnUiThread runs the TaskRunnable at
                        // once rather than queuing it.
                        refreshTickets();
                    }

                    // When the pass menu is enabled, action 9 is posted to the main looper 300 ms
                    // later. Because it is posted on the same thread, it runs only after this
                    // method returns.
                    if (AppConfig.passMenuOptionEnable == 1) {
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new androidx.appcompat.app.AppActionRunnable(9, AllActiveTicketsFragment.this), 300);
                    }
                    // loadTickets creates the adapter on its first call, so the notify below
                    // always has an adapter.
                    loadTickets();

                    if (tickets.isEmpty()) {
                        ((RecyclerView) binding.txnParams).setVisibility(View.GONE);
                        ((ConstraintLayout) binding.analytics).setVisibility(View.VISIBLE);
                    } else {
                        ((RecyclerView) binding.txnParams).setVisibility(View.VISIBLE);
                        ((ConstraintLayout) binding.analytics).setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    return (ConstraintLayout) binding.activityRef;
                }
            }
        }
        // Reached only when a required child is missing; id names that child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The activity's refresh and back icons are wired here only when the host is a
     * CommonActiveTicketsScreen. With the pass menu enabled, the empty-state text also mentions
     * passes.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imgQrTicketRefresh;
        ImageView imgQrTicketsBack;

        if (getActivity() instanceof CommonActiveTicketsScreen) {
            CommonActiveTicketsScreen qrTicketsActiviy = (CommonActiveTicketsScreen) getActivity();

            // Retrieve the ImageView references from the parent activity
            imgQrTicketRefresh = qrTicketsActiviy.findViewById(R.id.imgQrTicketRefresh);
            imgQrTicketsBack = qrTicketsActiviy.findViewById(R.id.imgQrTicketsBack);
            if (AppConfig.passMenuOptionEnable == 1) {
                ((TextView) binding.postData).setText(getString(R.string.no_active_tickets_passes));

            }
            // Set click listeners
            imgQrTicketRefresh.setOnClickListener(new ActionClickListener4(1, AllActiveTicketsFragment.this));

            // The refresh icon calls back into this fragment with code 1 and the back icon with
            // code 3.
            imgQrTicketsBack.setOnClickListener(new ClickHandler2(3, AllActiveTicketsFragment.this));

        }
    }

    /**
     * Can be called from worker threads, because it posts TaskRunnable with code 2 to the main
     * thread. requireActivity throws if the fragment is detached.
     */
    public final void refreshTickets() {

        requireActivity().runOnUiThread(new TaskRunnable(2, AllActiveTicketsFragment.this));
    }
}
