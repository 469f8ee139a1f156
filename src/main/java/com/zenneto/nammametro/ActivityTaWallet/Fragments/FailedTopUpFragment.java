/*
 * Lists the top-up records that DatabaseHelper.getTaTopups returns for the arguments 3 and false,
 * or shows a placeholder text when there are none. onViewCreated creates the database helper,
 * finds both views and gives the list a LinearLayoutManager. onResume reloads the records on every
 * call, so both the fragment lifecycle and PageChangeListener, which calls onResume when this tab
 * is selected, refresh the list.
 */
package com.zenneto.nammametro.ActivityTaWallet.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Adapters.WalletTopupAdapter;
import com.zenneto.nammametro.ActivityTaWallet.TopUpTransaction;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public class FailedTopUpFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public DatabaseHelper database;
    /**
     * Holds the records from the latest reload; each onResume replaces it, along with the adapter
     * built from it.
     */
    public ArrayList<TopUpTransaction> transactions;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zenneto.nammametro.R.layout.fragment_top_up_failed, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        database = new DatabaseHelper();
        emptyView = view.findViewById(com.zenneto.nammametro.R.id.text_no_failed_topup);
        recyclerView = view.findViewById(com.zenneto.nammametro.R.id.recyclerview_failed_topup_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The query runs again on every resume rather than using a cached copy, and a
            // non-empty result gets a new adapter, so it fully replaces whatever list was shown
            // before.
            transactions = database.getTaTopups(3,false);
            // A null result is handled like an empty one: the list is hidden and the placeholder
            // is shown.
            if (transactions == null || transactions.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                RecyclerView.Adapter mAdapter = new WalletTopupAdapter(getActivity(), transactions);
                recyclerView.setAdapter(mAdapter);
            }
        } catch (Exception e) {
            // Any exception from the query or the views is only logged, so the list or placeholder
            // stays as it was.
            ErrorLogger.logError();
        }
    }
}
