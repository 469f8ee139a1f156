/*
 * Builds the recent-tickets screen and reports its scroll state to QrTicketsActivity. onCreateView
 * inflates the layout and checks that four child views exist, throwing if any is missing. It then
 * wires a LinearLayoutManager and a scroll listener, loads tickets from ApplicationClass.dbHelper,
 * and shows either the list or the empty-state content. setUserVisibleHint keeps userVisible
 * current. While that flag is true, reportTicketListState pushes 11 or 12 into the shared
 * QrTicketsActivity.ticketListState, depending on whether the list is scrolled past its first row.
 */
package com.zenneto.nammametro.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Adapters.TicketsAdapter;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.databinding.ConstraintRecyclerCardBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public class RecentTicketsFragment extends Fragment implements TicketsAdapter.TicketListener {

    /**
     * Written only by setUserVisibleHint; reportTicketListState does nothing while it is false, so
     * a hidden fragment never overwrites the shared state.
     */
    public boolean userVisible = false;

    public ArrayList<TicketModel> tickets;
    public ConstraintRecyclerCardBinding binding;

    /**
     * Stays null until onCreateView has found all four required views. setUserVisibleHint checks
     * for null because it can run before onCreateView.
     */
    public LinearLayoutManager layoutManager = null;

    /**
     * Reports the ticket list state only when this fragment is visible to the user.
     */
    public final void reportTicketListState(LinearLayoutManager lm) {
        // Any exception is passed to ErrorLogger.report and swallowed, so the shared state simply
        // keeps its previous value.
        try {
            if (!userVisible) return;
            // Example: first visible position 3 sets 11, position 0 sets 12. An empty list returns
            // RecyclerView.NO_POSITION (-1), which also sets 12.
            if (lm.findFirstVisibleItemPosition() > 0)
                QrTicketsActivity.ticketListState.setValue(11);
            else {
                QrTicketsActivity.ticketListState.setValue(12);
            }
        } catch (Exception e) {ErrorLogger.report();}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recent_tickets, container, false);

        // bind the required child views; the id of the first missing one is reported
        int missingId = R.id.cl_no_tickets;
        // Each check moves missingId to the next view before looking it up. When a lookup returns
        // null, missingId therefore names that view. Example: if cl_no_tickets is found but
        // iv_no_ticket is not, the exception names iv_no_ticket.
        ConstraintLayout noTicketsLayout = (ConstraintLayout) ErrorLogger.findChildViewById(view, R.id.cl_no_tickets);
        if (noTicketsLayout != null) {
            missingId = R.id.iv_no_ticket;
            // The image and the text view are only checked for presence. They are not kept in the
            // binding.
            if ((ImageView) ErrorLogger.findChildViewById(view, R.id.iv_no_ticket) != null) {
                missingId = R.id.recyclerview_success_ticket_list;
                RecyclerView ticketList = (RecyclerView) ErrorLogger.findChildViewById(view,
                        R.id.recyclerview_success_ticket_list);
                if (ticketList != null) {
                    missingId = R.id.tv_no_ticketcs;
                    if ((TextView) ErrorLogger.findChildViewById(view, R.id.tv_no_ticketcs) != null) {
                        // Later steps use binding.recyclerView for the list and binding.content
                        // for the empty state.
                        binding = new ConstraintRecyclerCardBinding((ConstraintLayout) view, noTicketsLayout, ticketList);

                        // A new manager is created on each view creation and kept in the field, so
                        // setUserVisibleHint can read the current scroll position.
                        this.layoutManager = new LinearLayoutManager(getActivity( ));
                        binding.recyclerView.setLayoutManager(this.layoutManager);

                        // register scroll listener for this fragment's RecyclerView
                        binding.recyclerView.addOnScrollListener(new RecentTicketsScrollListener(this));

                        // If loading or adapter setup throws, the error is reported and the view
                        // is still returned. Neither setVisibility call has run in that case, so
                        // both views keep their visibility from the layout.
                        try {
                            this.tickets = ApplicationClass.dbHelper.getTickets(2);

                            // A null result and an empty list are handled the same way: the list
                            // is hidden and the empty-state content is shown.
                            if (null != this.tickets && !this.tickets.isEmpty()) {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.content.setVisibility(View.GONE);

                                // populate the recent tickets section with the stored tickets
                                TicketsAdapter gtTicketsAdapter = new TicketsAdapter(binding.recyclerView, getActivity( ), tickets, this);
                                binding.recyclerView.setAdapter(gtTicketsAdapter);
                            } else {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.content.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception e) {ErrorLogger.report();}

                        // Reached only when all four lookups succeeded.
                        return binding.getRoot( );
                    }
                }
            }
        }
        // Reached only when one lookup returned null. The message uses the full resource name of
        // that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Only delegates; all setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before reporting, because reportTicketListState returns early while the flag is
        // false.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Skipped while the view has not been created yet, since there is no scroll position
            // to read.
            if (this.layoutManager != null) reportTicketListState(this.layoutManager);
        }
    }

}
