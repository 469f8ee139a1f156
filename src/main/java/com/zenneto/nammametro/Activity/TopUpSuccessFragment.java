/*
 * Shows the successful top-ups of the current card as a list, or an empty-state text when there
 * are none. The views and the database helper are set up once per view in onViewCreated. onResume
 * reloads the rows and picks which of the two views is visible, so returning to the tab shows
 * fresh data. A load failure is logged and treated like an empty list.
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

/**
 * Lists the successful top-ups (getTopups(1, true)), reloaded on every resume like the pending and
 * failed tabs.
 */
public class TopUpSuccessFragment extends Fragment {

    public DatabaseHelper database;
    public TextView emptyView;
    public RecyclerView topUpList;
    /**
     * Kept between resumes: when no card is selected the earlier list is shown again, and it is
     * null before the first load.
     */
    public ArrayList<Topup> topUps;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_top_up_success, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new helper is made for each view and is shared with the adapter below.
        this.database = new DatabaseHelper();
        this.emptyView = view.findViewById(R.id.text_no_success_topup);
        this.topUpList = view.findViewById(R.id.recyclerview_success_topup_list);
        this.topUpList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The query runs only when a card with a number is selected.
            if (ApplicationClass.currentCard != null && ApplicationClass.currentCard.getCardNo() != null) {
                this.topUps = this.database.getTopups(1, true);
            }
            // Exactly one of the list and the empty text is visible after this branch.
            if (this.topUps == null || this.topUps.isEmpty()) {
                this.topUpList.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.topUpList.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
                // A new adapter is made on every resume, so rows removed from the database
                // disappear.
                this.topUpList.setAdapter(new com.zenneto.nammametro.Adapters.TopupAdapter(getActivity(), this.database, this.topUps));
            }
        } catch (Exception e) {
            Log.e("TopUpSuccessFragment", "Failed to load top-ups", e);
            // On failure the empty state is shown instead of stale rows.
            this.topUpList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            ErrorLogger.logError();
        }
    }
}
