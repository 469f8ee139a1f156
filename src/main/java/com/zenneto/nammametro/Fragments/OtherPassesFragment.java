/*
 * Lists passes of type 3 from the shared DatabaseHelper, or shows a no-tickets layout when there
 * are none, and reports the list's scroll position to QrTicketsActivity.I. The position is
 * published from two places: OtherPassesScrollListener on each scroll, and setUserVisibleHint when
 * the page becomes visible. Both go through publishPassCount, which acts only while
 * isVisibleToUser is set.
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
import com.zenneto.nammametro.Adapters.PassTicketAdapter;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.databinding.ConstraintRecyclerListBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public class OtherPassesFragment extends Fragment {
    public ArrayList<PassTicketModel> passes;
    public ConstraintRecyclerListBinding binding;

    /**
     * Changed only through setUserVisibleHint; while it is false, scrolling publishes nothing.
     */
    public boolean isVisibleToUser = false;

    /**
     * Stays null until onCreateView, which lets setUserVisibleHint tell whether the list exists
     * yet.
     */
    public LinearLayoutManager layoutManager = null;

    public OtherPassesFragment() {
    }

    /**
     * Publishes 18 when the first visible row is past the top and 19 otherwise. An empty list
     * returns -1 (RecyclerView.NO_POSITION), which also publishes 19. A null layout manager throws
     * inside the try and is only logged.
     */
    public final void publishPassCount(LinearLayoutManager layoutManager) {
        try {
            if (isVisibleToUser) {
                int lFirstVisible = layoutManager.findFirstVisibleItemPosition();

                if (lFirstVisible > 0) {
                    QrTicketsActivity.I.setValue(18);
                    return;
                }

                QrTicketsActivity.I.setValue(19);
            }

        } catch (Exception e) {
            ErrorLogger.logError();
        }

    }


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_other_passes, container, false);

        // id follows the child being checked, so the exception names the first missing one.
        // iv_no_ticket and tv_no_tickets are only checked, not kept.
        int id = R.id.cl_no_tickets;
        ConstraintLayout noTicketsLayout = (ConstraintLayout) ErrorLogger.findChildViewById(view, R.id.cl_no_tickets);
        if (noTicketsLayout != null) {
            id = R.id.iv_no_ticket;
            if (ErrorLogger.findChildViewById(view, R.id.iv_no_ticket) != null) {
                id = R.id.recyclerview_success_pass_list;
                RecyclerView passList = (RecyclerView) ErrorLogger.findChildViewById(view,
                        R.id.recyclerview_success_pass_list);
                if (passList != null) {
                    id = R.id.tv_no_tickets;
                    if (ErrorLogger.findChildViewById(view, R.id.tv_no_tickets) != null) {
                        binding = new ConstraintRecyclerListBinding((ConstraintLayout) view, noTicketsLayout, passList);
                        // Kept in a field so the scroll listener and setUserVisibleHint read the
                        // same manager.
                        layoutManager = new LinearLayoutManager(getActivity());
                        binding.recyclerView.setLayoutManager(layoutManager);
                        // Add a ScrollListener to the RecyclerView
                        binding.recyclerView.addOnScrollListener(new OtherPassesScrollListener(OtherPassesFragment.this));
                        try {
                            passes = ApplicationClass.dbHelper.getPassesByType(3);
                            // A null or empty result shows the no-tickets layout, and the adapter
                            // is set only when there is something to list.
                            if (passes == null || passes.isEmpty()) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.content.setVisibility(View.VISIBLE);
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.content.setVisibility(View.GONE);

                                PassTicketAdapter testAdapter = new PassTicketAdapter(getActivity(), binding.recyclerView, passes);
                                binding.recyclerView.setAdapter(testAdapter);
                            }
                        } catch (Exception e) {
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
            publishPassCount(layoutManager);
        }
    }
}
