/*
 * Lists tickets of type 3 from the shared DatabaseHelper, or shows a no-tickets layout when there
 * are none, and reports the list's scroll position to QrTicketsActivity.I.
 * OtherTicketsScrollListener calls publishTicketCount on each scroll, and setUserVisibleHint calls
 * it when the page becomes visible. Nothing is published unless isVisibleToUser is set.
 */
package com.zenneto.nammametro.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Adapters.TicketListAdapter;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.databinding.ConstraintRecyclerSheetBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public class OtherTicketsFragment extends Fragment {
    public ArrayList<TicketModel> tickets;
    public ConstraintRecyclerSheetBinding binding;

    /**
     * Changed only through setUserVisibleHint; while it is false, scrolling publishes nothing.
     */
    public boolean isVisibleToUser = false;

    /**
     * Stays null until onCreateView, which lets setUserVisibleHint tell whether the list exists
     * yet.
     */
    public LinearLayoutManager layoutManager = null;

    public OtherTicketsFragment() {
        super();
    }

    /**
     * Publishes 11 when the first visible row is past the top and 12 otherwise. An empty list
     * returns -1 (RecyclerView.NO_POSITION), which also publishes 12. A null layout manager throws
     * inside the try and is only logged.
     */
    public final void publishTicketCount(LinearLayoutManager layoutManager) {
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
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_other_tickets, container, false);

        // id follows the child being checked, so the exception names the first missing one.
        // iv_no_ticket and tv_no_tickets are only checked, not kept.
        int id = R.id.cl_no_tickets;
        ConstraintLayout noTicketsLayout = (ConstraintLayout) ErrorLogger.findChildViewById(view, R.id.cl_no_tickets);
        if (noTicketsLayout != null) {
            id = R.id.iv_no_ticket;
            if (ErrorLogger.findChildViewById(view, R.id.iv_no_ticket) != null) {
                id = R.id.recyclerview_success_ticket_list;
                RecyclerView ticketList = (RecyclerView) ErrorLogger.findChildViewById(view,
                        R.id.recyclerview_success_ticket_list);
                if (ticketList != null) {
                    id = R.id.tv_no_tickets;
                    if (ErrorLogger.findChildViewById(view, R.id.tv_no_tickets) != null) {
                        binding = new ConstraintRecyclerSheetBinding((ConstraintLayout) view, noTicketsLayout, ticketList);
                        // Kept in a field so the scroll listener and setUserVisibleHint read the
                        // same manager.
                        layoutManager = new LinearLayoutManager(getActivity());
                        binding.recyclerView.setLayoutManager(layoutManager);
                        // Add a ScrollListener to the RecyclerView
                        binding.recyclerView.addOnScrollListener(new OtherTicketsScrollListener(OtherTicketsFragment.this));
                        try {
                            tickets = ApplicationClass.dbHelper.getTicketsByType(3);
                            // A null or empty result shows the no-tickets layout, and
                            // TicketListAdapter is set only when there are tickets.
                            if (tickets == null || tickets.isEmpty()) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.content.setVisibility(View.VISIBLE);
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.content.setVisibility(View.GONE);
                                TicketListAdapter testAdapter = new TicketListAdapter(getActivity(), binding.recyclerView, tickets);
                                binding.recyclerView.setAdapter(testAdapter);
                            }
                        } catch (Exception e) {
                            // A database failure is logged, and the views keep the visibility they
                            // were inflated with.
                            ErrorLogger.logError();
                        }

                        return binding.root;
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
            publishTicketCount(layoutManager);
        }
    }


}
