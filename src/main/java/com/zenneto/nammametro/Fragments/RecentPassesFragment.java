/*
 * Lists passes of type 2 from the shared DatabaseHelper, or shows a no-tickets layout when there
 * are none, and acts as the adapter's PassTicketListener. The scroll position is reported to
 * QrTicketsActivity.I through publishPassCount. RecentPassesScrollListener calls it on each
 * scroll, and setUserVisibleHint calls it when the page becomes visible. Nothing is published
 * unless isVisibleToUser is set.
 */
package com.zenneto.nammametro.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Adapters.PassTicketsAdapter;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.databinding.SchedulerFactory;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public class RecentPassesFragment extends Fragment implements PassTicketsAdapter.PassTicketListener {
    public ArrayList<PassTicketModel> passes;
    public SchedulerFactory binding;
    /**
     * Changed only through setUserVisibleHint; while it is false, scrolling publishes nothing.
     */
    public boolean isVisibleToUser = false;
    /**
     * Stays null until onCreateView, which lets setUserVisibleHint tell whether the list exists
     * yet.
     */
    public LinearLayoutManager layoutManager = null;

    public RecentPassesFragment() {
    }

    /**
     * Publishes 11 when the first visible row is past the top and 12 otherwise, the same codes
     * OtherTicketsFragment uses. An empty list returns -1 (RecyclerView.NO_POSITION), which
     * publishes 12. A null layout manager throws inside the try and is only logged.
     */
    public final void publishPassCount(LinearLayoutManager layoutManager) {
        try {
            if (isVisibleToUser) {
                int lFirstVisible = layoutManager.findFirstVisibleItemPosition();

                if (lFirstVisible > 0) {
                    QrTicketsActivity.I.setValue(11);
                    return;
                }

                QrTicketsActivity.I.setValue(12);
            }

        } catch (Exception e) {
            ErrorLogger.logError();
        }

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recent_passes, container, false);

        // id follows the child being checked, so the exception names the first missing one. Unlike
        // the other list fragments, all four children are kept in the binding.
        int id = R.id.cl_no_tickets;
        ConstraintLayout noTicketsLayout = (ConstraintLayout) ErrorLogger.findChildViewById(view, R.id.cl_no_tickets);
        if (noTicketsLayout != null) {
            id = R.id.iv_no_ticket;
            ImageView noTicketImage = (ImageView) ErrorLogger.findChildViewById(view, R.id.iv_no_ticket);
            if (noTicketImage != null) {
                id = R.id.recyclerview_success_pass_list;
                RecyclerView passList = (RecyclerView) ErrorLogger.findChildViewById(view,
                        R.id.recyclerview_success_pass_list);
                if (passList != null) {
                    id = R.id.tv_no_tickets;
                    TextView noTicketsText = (TextView) ErrorLogger.findChildViewById(view, R.id.tv_no_tickets);
                    if (noTicketsText != null) {
                        binding = new SchedulerFactory((ConstraintLayout) view, noTicketsLayout, noTicketImage, passList,
                                noTicketsText);
                        // Kept in a field so the scroll listener and setUserVisibleHint read the
                        // same manager.
                        layoutManager = new LinearLayoutManager(getActivity());
                        ((RecyclerView) binding.eventStore).setLayoutManager(layoutManager);

                        ((RecyclerView) binding.eventStore).addOnScrollListener(new RecentPassesScrollListener(RecentPassesFragment.this));

                        try {
                            passes = ApplicationClass.dbHelper.getPassesByType(2);
                            // A null or empty result shows the no-tickets layout held in
                            // backendRegistry, and the adapter is set only when there are passes.
                            if (passes == null || passes.isEmpty()) {
                                ((RecyclerView) binding.eventStore).setVisibility(View.GONE);
                                ((ConstraintLayout) binding.backendRegistry).setVisibility(View.VISIBLE);
                            } else {
                                ((RecyclerView) binding.eventStore).setVisibility(View.VISIBLE);
                                ((ConstraintLayout) binding.backendRegistry).setVisibility(View.GONE);

                                // This fragment is handed to the adapter as its
                                // PassTicketListener.
                                PassTicketsAdapter testAdapter = new PassTicketsAdapter((RecyclerView) binding.eventStore,
                                        getActivity(), passes, this);
                                ((RecyclerView) binding.eventStore).setAdapter(testAdapter);
                            }
                        } catch (Exception e) {
                            // A database failure is logged, and the views keep the visibility they
                            // were inflated with.
                            ErrorLogger.logError();
                        }

                        // executor holds the inflated root layout.
                        return (ConstraintLayout) binding.executor;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Can be called before onCreateView. In that case only the flag is stored, and the first
     * publish waits for a scroll or a later visible hint.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && layoutManager != null) {
            // Call the function when the fragment is visible to the user
            publishPassCount(layoutManager);
        }

    }
}
