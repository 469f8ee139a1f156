/*
 * Lists the top-up records that DatabaseHelper.getTaTopups returns for the arguments 2 and true,
 * or shows a placeholder text when there are none. The views and a fresh DatabaseHelper are set up
 * once in onViewCreated. The records are fetched again in onResume, which runs both through the
 * normal lifecycle and directly from PageChangeListener whenever this tab becomes the selected
 * page.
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

public class PendingTopUpFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public DatabaseHelper database;
    /**
     * Holds the records from the latest reload; each onResume replaces it.
     */
    public ArrayList<TopUpTransaction> transactions;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zenneto.nammametro.R.layout.fragment_top_up_pending, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        database = new DatabaseHelper();
        emptyView = view.findViewById(com.zenneto.nammametro.R.id.text_no_pending_topup);
        recyclerView = view.findViewById(com.zenneto.nammametro.R.id.recyclerview_pending_topup_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // TopUpStatusTask inserts each new top-up record with status 2, the same number passed
            // here, before starting the payment.
            transactions = database.getTaTopups(2,true);
            // Null and empty results both hide the list and show the placeholder; in that case the
            // previous adapter is left attached but not visible.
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
            // A failed query or a view error is logged only, and the screen keeps its previous
            // list or placeholder.
            ErrorLogger.logError();
        }
    }
}
