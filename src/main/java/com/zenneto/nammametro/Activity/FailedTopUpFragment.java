/*
 * Shows the failed top-ups for the current card as a vertical list, or an empty-state label when
 * there are none. Views and the DatabaseHelper are bound in onViewCreated, which Android calls
 * before onResume. onResume queries again and builds a new adapter each time the fragment returns
 * to the foreground, so the list stays current after coming back from another screen.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Models.Topup;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public class FailedTopUpFragment extends Fragment {

    public DatabaseHelper database;
    public TextView emptyView;
    public RecyclerView topUpList;
    public ArrayList<Topup> topUps;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_top_up_failed, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.database = new DatabaseHelper();
        this.emptyView = view.findViewById(R.id.text_no_failed_topup);
        this.topUpList = view.findViewById(R.id.recyclerview_failed_topup_list);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not shown in
        // reverse order.
        this.topUpList.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Without a card number no query runs and only the empty label shows. A null
            // currentCard throws here and ends in the catch below, with the same result on screen.
            if (ApplicationClass.currentCard.getCardNo() != null) {
                // Queries with (3, false), while the pending tab uses (2, true) on the same
                // helper. A null list and an empty list both lead to the empty label.
                this.topUps = this.database.getTopups(3, false);
                if (this.topUps == null || this.topUps.isEmpty()) {
                    this.topUpList.setVisibility(View.GONE);
                    this.emptyView.setVisibility(View.VISIBLE);
                } else {
                    this.topUpList.setVisibility(View.VISIBLE);
                    this.emptyView.setVisibility(View.GONE);
                    // A new adapter is built from the freshly loaded list on every resume,
                    // replacing the previous one.
                    this.topUpList.setAdapter(new com.zenneto.nammametro.Adapters.TopupAdapter(getActivity(), this.database, this.topUps));
                }
            } else {
                this.topUpList.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("FailedTopUpFragment", "Failed to load top-ups", e);
            this.topUpList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            ErrorLogger.logError();
        }
    }
}
