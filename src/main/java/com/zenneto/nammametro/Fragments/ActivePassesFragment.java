/*
 * Shows the user's active passes as a list grouped by date, or an empty-state panel when there are
 * none, and reports the list's scroll position to the tickets screen. onCreateView checks the
 * inflated layout for its required views and builds the binding. It then attaches a linear layout
 * manager and a PassListScrollListener, loads passes from the shared ticket store, and hands the
 * grouped map with sorted keys to the adapter. Scroll events and setUserVisibleHint both feed
 * updateTabStatus, which reads the userVisible and layoutManager fields, so status is pushed only
 * after the view exists and while this tab is shown.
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

import com.zenneto.nammametro.Activity.QrPassDetailsActivitySinglePass;
import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Adapters.ActiveTicketsAdapter;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.databinding.ConstraintRecyclerBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ActivePassesFragment extends Fragment implements ActiveTicketsAdapter.PassClickListener {

    /**
     * Set only once every required view is found in onCreateView; content is the empty-state
     * panel, shown or hidden opposite to the list.
     */
    public ConstraintRecyclerBinding binding;
    public ArrayList<PassTicketModel> passes;
    /**
     * Created in onCreateView and null until then, which is why setUserVisibleHint checks it
     * before reporting scroll status.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Last value given to setUserVisibleHint; updateTabStatus reports nothing while it is false,
     * so scrolling a hidden tab leaves the shared status alone.
     */
    public boolean userVisible = false;

    public ActivePassesFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_passes, container, false);
        // missingId always holds the id being checked, so a null lookup makes the exception below
        // name the first missing view; checks run cl_no_tickets, iv_no_ticket, the list, then
        // tv_no_tickets.
        int missingId = R.id.cl_no_tickets;
        ConstraintLayout noTicketsLayout = (ConstraintLayout) ErrorLogger.findChildViewById(view, R.id.cl_no_tickets);
        if (noTicketsLayout != null) {
            missingId = R.id.iv_no_ticket;
            if ((ImageView) ErrorLogger.findChildViewById(view, R.id.iv_no_ticket) != null) {
                missingId = R.id.recyclerview_success_pass_list;
                RecyclerView recyclerView = (RecyclerView) ErrorLogger.findChildViewById(view,
                        R.id.recyclerview_success_pass_list);
                if (recyclerView != null) {
                    missingId = R.id.tv_no_tickets;
                    if ((TextView) ErrorLogger.findChildViewById(view, R.id.tv_no_tickets) != null) {
                        binding = new ConstraintRecyclerBinding((ConstraintLayout) view, noTicketsLayout, recyclerView);
                        // Each setup step has its own try, so a failure in one is logged and the
                        // later steps still run; the root view is returned either way.
                        try {
                            layoutManager = new LinearLayoutManager(getActivity());
                            binding.recyclerView.setLayoutManager(layoutManager);
                        } catch (Exception e) {
                            ErrorLogger.logError();
                        }
                        try {
                            binding.recyclerView.addOnScrollListener(new PassListScrollListener(this));
                        } catch (Exception e) {
                            ErrorLogger.logError();
                        }
                        try {
                            passes = ApplicationClass.ticketStore.getPassTickets(1);
                            // A null or empty result hides the list and shows the empty-state
                            // panel instead.
                            if ((passes != null) && (!passes.isEmpty())) {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.content.setVisibility(View.GONE);
                                HashMap<String, List<PassTicketModel>> ticketHashMap = AppUtils.groupPassTicketsByDate(passes);
                                Set<String> setKey = ticketHashMap.keySet();

                                // HashMap key order is unspecified, so the keys are copied and
                                // sorted in natural String order to give the adapter a fixed
                                // section order.
                                List<String> listKey = new ArrayList<>(setKey);
                                Collections.sort(listKey);

                                binding.recyclerView.setAdapter(new ActiveTicketsAdapter(binding.recyclerView, ticketHashMap, listKey, getActivity(), this));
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
        // Reached only when one of the required view lookups returned null.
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
        // Reports at once on becoming visible, so the tickets screen reflects this tab's position
        // without waiting for a scroll; skipped if the hint arrives before onCreateView.
        if (isVisibleToUser) {
            if (layoutManager != null) {
                updateTabStatus(layoutManager);
            }
        }
    }

    @Override
    public void onPassClick(PassTicketModel passOrder) {
        try {
            Boolean enabledFlag = AppConfig.enabledFlag;
            Intent qrTicketDetailsActivitySingleTicket = new Intent(getContext(), QrPassDetailsActivitySinglePass.class);
            qrTicketDetailsActivitySingleTicket.putExtra("pass_tran_id", passOrder.getTransactionId());
            qrTicketDetailsActivitySingleTicket.putExtra("pass_type", 7);
            qrTicketDetailsActivitySingleTicket.putExtra("pass_type", 4);
            // Launched through the host activity with request code 1, so the result is delivered
            // to that activity rather than to this fragment.
            requireActivity().startActivityForResult(qrTicketDetailsActivitySingleTicket, 1);
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    // Reports the list's scroll position to the tickets screen while this tab is visible.
    public void updateTabStatus(LinearLayoutManager layoutManager) {
        try {
            if (userVisible) {
                // findFirstVisibleItemPosition gives -1 when nothing is shown, so an empty list
                // and a list at the top both report 19; a first visible position of 3 reports 18.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    QrTicketsActivity.scrollStatus.setValue(18);
                } else {
                    QrTicketsActivity.scrollStatus.setValue(19);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

}
