/*
 * Lists tickets as cards showing origin and destination names, with an action button that passes
 * the card's TicketModel to the listener. onCreateViewHolder inflates item_ticket_suggestion and
 * checks that each required view exists. It then builds TicketSuggestionBinding directly, or
 * throws with the resource name of the first missing view. The locale is updated on the
 * application context in the constructor and again before each inflation.
 */
package com.zenneto.nammametro.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.TicketSuggestionBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public class TicketSuggestionAdapter extends RecyclerView.Adapter<TicketSuggestionAdapter.SuggestionViewHolder> {
    public ArrayList<TicketModel> tickets;
    public OnSuggestionClickListener listener;
    /**
     * When this is false, binding hides imgMetroLogo; the action button stays visible either way.
     */
    public boolean showAction;

    public interface OnSuggestionClickListener {
        void onItemClick(TicketModel ticket);
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final TicketSuggestionBinding binding;

        public SuggestionViewHolder(TicketSuggestionBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public TicketSuggestionAdapter(ArrayList<TicketModel> tickets, OnSuggestionClickListener listener, boolean showAction) {
        AppUtils.updateLocale(ApplicationClass.appContext);
        this.tickets = tickets;
        this.listener = listener;
        this.showAction = showAction;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppUtils.updateLocale(ApplicationClass.appContext);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket_suggestion, parent, false);

        // id tracks the view being checked. A break exits with id naming the first missing view
        // for the exception below.
        int id;
        missingView:
        {
            id = R.id.btn_action;
            CardView btnAction = (CardView) ErrorLogger.findChildViewById(view, id);
            if (btnAction == null) {
                break missingView;
            }

            id = R.id.cl_ticket;
            // cl_ticket is only checked for presence and is not passed to the binding; the same
            // holds for the two circle images.
            if ((ConstraintLayout) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }
            // The root must be a CardView; any other root type throws ClassCastException.
            CardView rootCard = (CardView) view;

            id = R.id.imgMetroLogo;
            ImageView imgMetroLogo = (ImageView) ErrorLogger.findChildViewById(view, id);
            if (imgMetroLogo == null) {
                break missingView;
            }

            id = R.id.iv_circle_end;
            if ((ImageView) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.iv_circle_start;
            if ((ImageView) ErrorLogger.findChildViewById(view, id) == null) {
                break missingView;
            }

            id = R.id.tv_from_station;
            TextView tvFromStation = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvFromStation == null) {
                break missingView;
            }

            id = R.id.tv_to_station;
            TextView tvToStation = (TextView) ErrorLogger.findChildViewById(view, id);
            if (tvToStation == null) {
                break missingView;
            }

            TicketSuggestionBinding binding = new TicketSuggestionBinding(rootCard, btnAction, imgMetroLogo,
                    tvFromStation, tvToStation);

            return new SuggestionViewHolder(binding);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        TicketModel ticket = tickets.get(position);

        if (this.showAction) {
            holder.binding.imgMetroLogo.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imgMetroLogo.setVisibility(View.GONE);
        }

        // Station names come from the source and destination codes through getStationNameByCode.
        holder.binding.tvFromStation.setText(AppUtils.getStationNameByCode(ticket.getSrcCode()));
        holder.binding.tvToStation.setText(AppUtils.getStationNameByCode(ticket.getDestCode()));

        // The click listener is replaced on every bind and captures this position's ticket, so a
        // reused holder reports the ticket it now shows. If the listener is null, taps do nothing.
        holder.binding.btnAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(ticket);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
