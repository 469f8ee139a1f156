/*
 * Shows the user's active QR tickets as a date-grouped list, or an empty-state panel when there
 * are none, and tells the tickets screen whether the list is scrolled. onCreateView verifies the
 * required views, creates the binding and layout manager, registers a TicketListScrollListener,
 * then loads tickets from the shared ticket store and gives ActiveTicketsAdapter2 the grouped map
 * plus sorted keys. updateTabStatus is driven by scrolling and by setUserVisibleHint, and depends
 * on the userVisible flag and the layoutManager field set here. Tapping a ticket opens its detail
 * screen.
 */
package com.zenneto.nammametro.Fragments;

import android.content.Intent;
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

import com.zenneto.nammametro.Activity.QrTicketDetailsActivitySingleTicket;
import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Adapters.ActiveTicketsAdapter2;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.databinding.ConstraintRecyclerPanelBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ActiveTicketsFragment extends Fragment implements ActiveTicketsAdapter2.OnTicketClickListener {

    public ArrayList<TicketModel> tickets;
    /**
     * Built only after all four required views are present; its content view is the empty-state
     * panel that swaps visibility with the list.
     */
    public ConstraintRecyclerPanelBinding binding;
    /**
     * Stays null until onCreateView runs; setUserVisibleHint relies on that to skip reporting
     * before the view exists.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Mirrors the latest visibility hint; while false, scrolling this tab does not touch the
     * shared scroll status.
     */
    public boolean userVisible = false;

    public ActiveTicketsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_active_tickets, container, false);
        // Updated before every lookup, so when one returns null the thrown message names that
        // view; order is cl_no_tickets, iv_no_ticket, the ticket list, tv_no_tickets.
        int missingId = R.id.cl_no_tickets;
        ConstraintLayout noTicketsLayout = (ConstraintLayout) ErrorLogger.findChildViewById(view, R.id.cl_no_tickets);
        if (noTicketsLayout != null) {
            missingId = R.id.iv_no_ticket;
            if ((ImageView) ErrorLogger.findChildViewById(view, R.id.iv_no_ticket) != null) {
                missingId = R.id.recyclerview_success_ticket_list;
                RecyclerView recyclerView = (RecyclerView) ErrorLogger.findChildViewById(view,
                        R.id.recyclerview_success_ticket_list);
                if (recyclerView != null) {
                    missingId = R.id.tv_no_tickets;
                    if ((TextView) ErrorLogger.findChildViewById(view, R.id.tv_no_tickets) != null) {
                        binding = new ConstraintRecyclerPanelBinding((ConstraintLayout) view, noTicketsLayout, recyclerView);

                        // Separate try blocks keep one failing step from skipping the others;
                        // errors are logged and the root view is still returned.
                        try {
                            layoutManager = new LinearLayoutManager(getActivity());
                            binding.recyclerView.setLayoutManager(layoutManager);
                        } catch (Exception e) {
                            ErrorLogger.logError();
                        }
                        try {
                            binding.recyclerView.addOnScrollListener(new TicketListScrollListener(this));
                        } catch (Exception e) {
                            ErrorLogger.logError();
                        }
                        try {
                            tickets = ApplicationClass.ticketStore.getTickets(1);
                            // With no tickets, or a null result, the list is hidden and the
                            // empty-state panel shown.
                            if ((tickets != null) && (!tickets.isEmpty())) {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.content.setVisibility(View.GONE);
                                HashMap<String, List<TicketModel>> ticketHashMap = AppUtils.groupTicketsByDate(tickets);
                                Set<String> setKey = ticketHashMap.keySet();

                                // Keys come out of the HashMap in no set order, so they are sorted
                                // as Strings to keep the adapter's date sections in a stable
                                // order.
                                List<String> listKey = new ArrayList<>(setKey);
                                Collections.sort(listKey);

                                binding.recyclerView.setAdapter(new ActiveTicketsAdapter2(binding.recyclerView, ticketHashMap, listKey, getActivity(), this));
                            } else {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.content.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError();
                        }
                        return binding.getRoot();
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Thrown only when a required view was not found in the inflated layout.
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming visible triggers an immediate report so the tickets screen matches this tab's
        // scroll state; ignored when the layout manager has not been created yet.
        if (isVisibleToUser) {
            if (layoutManager != null) {
                updateTabStatus(layoutManager);
            }
        }
    }

    @Override
    public void onTicketClick(TicketModel ticket) {
        try {
            Boolean enabledFlag = AppConfig.enabledFlag;
            Intent qrTicketDetailsActivitySingleTicket = new Intent(getContext(), QrTicketDetailsActivitySingleTicket.class);
            qrTicketDetailsActivitySingleTicket.putExtra("tickets_tran_id", ticket.getTransactionId());
            // The detail screen receives the ticket's transaction id and a ticket_type of 7.
            qrTicketDetailsActivitySingleTicket.putExtra("ticket_type", 7);
            // Started from the host activity with request code 1, so any result goes to that
            // activity, not to this fragment.
            requireActivity().startActivityForResult(qrTicketDetailsActivitySingleTicket, 1);
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    // Reports the list's scroll position to the tickets screen while this tab is visible.
    public void updateTabStatus(LinearLayoutManager layoutManager) {
        try {
            if (userVisible) {
                // A position above 0 means the list is scrolled and reports 11; position 0, or -1
                // for an empty list, reports 12.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    QrTicketsActivity.scrollStatus.setValue(11);
                } else {
                    QrTicketsActivity.scrollStatus.setValue(12);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

}
