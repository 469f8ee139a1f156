/*
 * Shows ticket purchases in a RecyclerView, laying out and filling each row by its ticket type.
 * onCreateViewHolder maps 8 to ActiveTicketViewHolder on the expired-ticket layout, 5 and 9 to
 * RefundTicketViewHolder on the cancelled layout, 2 to OtherTicketViewHolder on the failed layout,
 * and all else to CompletedTicketViewHolder on the used-ticket layout. onBindViewHolder casts by
 * the same type, so the two mappings must stay paired. Type 7 rows are filled here, with an
 * expandable section whose open state follows QrTicketsActivity.expandedPosition. The other
 * handled types delegate to their holder's bind, and unlisted types get a used-ticket row that is
 * never filled.
 */
package com.zenneto.nammametro.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Activity.ActionClickListener;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Viewholders.CompletedTickets.CompletedTicketClickListener;
import com.zenneto.nammametro.Viewholders.CompletedTickets.CompletedTicketViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.ActiveTicketViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.OtherTicketViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.RefundTicketViewHolder;
import com.zenneto.nammametro.databinding.CancelledTicketItemBinding;
import com.zenneto.nammametro.databinding.ItemExpiredTicketBinding;
import com.zenneto.nammametro.databinding.ItemFailedTicketBinding;
import com.zenneto.nammametro.databinding.UsedTicketItemBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public final class TicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Handed to ActionClickListener with action 6 on each completed row's view-ticket button.
     */
    public final TicketListener listener;
    public final ArrayList<TicketModel> tickets;
    public final RecyclerView recyclerView;

    public interface TicketListener {
    }

    public TicketsAdapter(RecyclerView recyclerView, FragmentActivity context,
                          ArrayList<TicketModel> tickets,
                          TicketListener listener) {
        this.tickets = tickets;
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or null element yields type 0, which gets a used-ticket holder that
        // onBindViewHolder then leaves blank.
        return tickets != null ?
                tickets.get(position) != null ?
                        tickets.get(position).getTicketType()
                        :
                        0
                :
                0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                            int viewType) {
        // Keep in step with the switch in onBindViewHolder; a type that lands in the wrong holder
        // fails the cast there.
        if (viewType == 8) {
            return new ActiveTicketViewHolder(ItemExpiredTicketBinding.
                    inflate(LayoutInflater.from(parent.getContext()), parent,
                            false), recyclerView);

        } else if (viewType == 5 ||
                viewType == 9) {

            return new RefundTicketViewHolder(CancelledTicketItemBinding.inflate(LayoutInflater
                    .from(parent.getContext()), parent, false),recyclerView);
        } else if (viewType == 2) {

            return new OtherTicketViewHolder(ItemFailedTicketBinding.inflate(LayoutInflater
                    .from(parent.getContext()), parent, false),recyclerView);
        }
        else {
            return new CompletedTicketViewHolder(UsedTicketItemBinding.inflate(LayoutInflater
                            .from(parent.getContext()), parent, false),recyclerView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TicketModel ticket = tickets.get(position);
        // Null entries are skipped, so a recycled holder keeps whatever it showed before.
        if (ticket == null) return;
        switch (ticket.getTicketType()) {
            case 2:
                ((OtherTicketViewHolder) holder).bind(tickets.get(position));
                break;
            case 7: {
                CompletedTicketViewHolder completedHolder = (CompletedTicketViewHolder) holder;
                TicketModel completedTicket = tickets.get(position);
                try {
                    // The holder's current adapter position is both compared with
                    // QrTicketsActivity.expandedPosition and captured in the header's click
                    // listener along with 0.
                    int adapterPosition = completedHolder.getAdapterPosition();
                    boolean isExpanded = adapterPosition == QrTicketsActivity.expandedPosition;
                    // getSrcName and getDestName values are used as station codes and resolved to
                    // display names.
                    completedHolder.binding.sourceStationText.setText(AppUtils.getStationNameByCode(completedTicket.getSrcName()));
                    completedHolder.binding.destinationStationText.setText(AppUtils.getStationNameByCode(completedTicket.getDestName()));
                    // Prefixes the rupee sign, so a total fare of 45 shows as "₹ 45".
                    completedHolder.binding.fareText.setText("\u20b9 " + completedTicket.getTotalFare());
                    completedHolder.binding.transactionDateText.setText(AppUtils.formatDate(completedTicket.getTransactionOn(),
                            "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
                    // The used-on time goes through the same two patterns as the transaction time.
                    completedHolder.binding.usedOnText.setText(AppUtils.formatDate(completedTicket.getUsedOn(),
                            "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
                    completedHolder.binding.transactionIdText.setText(completedTicket.getTransactionId());
                    CompletedTicketViewHolder.bindTicketInfo(completedTicket, completedHolder.binding);
                    completedHolder.binding.headerLayout.setSelected(isExpanded);
                    // The false argument applies the state without animation, so a recycled row
                    // doesn't animate open or shut as it scrolls in.
                    completedHolder.binding.expandableLayout.setExpanded(isExpanded, false);
                    AppUtils.updateExpandIcon(completedHolder.binding.expandIcon, isExpanded);
                    completedHolder.binding.viewTicketButton.setText(R.string.view_ticket);
                    completedHolder.binding.viewTicketButton.setOnClickListener(new ActionClickListener(listener, 6,
                            completedTicket));
                    completedHolder.binding.headerLayout.setOnClickListener(new CompletedTicketClickListener(adapterPosition,
                            0, completedHolder));
                } catch (Exception e) {
                    // Any failure here is logged and the row's texts and click handlers are cleared.
                    Log.e("TicketsAdapter", "Failed to bind completed ticket", e);
                    ErrorLogger.logError();
                    // Only these six texts and the two listeners are reset. The expanded state,
                    // the expand icon and anything bindTicketInfo already set keep their current
                    // values.
                    completedHolder.binding.sourceStationText.setText("");
                    completedHolder.binding.destinationStationText.setText("");
                    completedHolder.binding.fareText.setText("");
                    completedHolder.binding.transactionDateText.setText("");
                    completedHolder.binding.usedOnText.setText("");
                    completedHolder.binding.transactionIdText.setText("");
                    // With both listeners removed, a half-bound row can neither open a ticket nor
                    // toggle its details.
                    completedHolder.binding.viewTicketButton.setOnClickListener(null);
                    completedHolder.binding.headerLayout.setOnClickListener(null);
                }
                break;
            }
            case 5:
            case 9:
                ((RefundTicketViewHolder) holder).bind(context, tickets.get(position));
                break;
            // Type 8 rows use the expired-ticket layout created for them above.
            case 8:
                ((ActiveTicketViewHolder) holder).bind(tickets.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return tickets == null ? 0 : tickets.size();
    }

}
