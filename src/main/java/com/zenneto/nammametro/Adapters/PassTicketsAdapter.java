/*
 * Shows pass purchases in a RecyclerView, laying out each row by its pass ticket type.
 * getItemViewType reads the type from the model. onCreateViewHolder picks a holder and layout for
 * it, and onBindViewHolder casts the holder by the same type, so the mappings in the two methods
 * must stay paired or binding throws ClassCastException. Types 5 and 9 use the cancelled-pass
 * layout, 2 the failed-pass layout and all others the used-pass layout. Only 2, 5, 7 and 9 are
 * bound, so any other type gets a used-pass row that stays unfilled. Type 7 rows expand when their
 * position equals QrPassActivity.expandedPosition.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrPassActivity;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Networks.ActionClickListener;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Viewholders.CompletedTickets.CompletedPassViewHolder;
import com.zenneto.nammametro.Viewholders.CompletedTickets.PassItemClickListener;
import com.zenneto.nammametro.Viewholders.OtherTickets.OtherPassViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.PassTicketViewHolder;
import com.zenneto.nammametro.databinding.CancelledPassesItemBinding;
import com.zenneto.nammametro.databinding.ItemFailedPassBinding;
import com.zenneto.nammametro.databinding.UsedPassItemBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

public final class PassTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Handed to ActionClickListener with action 1 on each completed row's view-pass button.
     */
    public final PassTicketListener listener;
    public final ArrayList<PassTicketModel> tickets;
    public final RecyclerView recyclerView;

    public interface PassTicketListener {

    }

    public PassTicketsAdapter(RecyclerView recyclerView, FragmentActivity context,
                              ArrayList<PassTicketModel> tickets,
                              PassTicketListener listener) {
        this.tickets = tickets;
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or null element yields type 0, which gets a used-pass holder that
        // onBindViewHolder then leaves blank.
        return tickets != null ?
                tickets.get(position) != null ?
                        tickets.get(position).getPassTicketType()
                        :
                        0
                :
                0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                            int viewType) {
        // Keep in step with the switch in onBindViewHolder: 5 and 9 lead to OtherPassViewHolder, 2
        // to PassTicketViewHolder, and anything else to CompletedPassViewHolder.
        if (viewType == 5
                || viewType == 9) {
            return new OtherPassViewHolder(CancelledPassesItemBinding.inflate(LayoutInflater
                            .from(parent.getContext()), parent, false),recyclerView);
         } else if (viewType == 2) {

            return new PassTicketViewHolder(ItemFailedPassBinding.inflate(LayoutInflater
                            .from(parent.getContext()), parent, false),recyclerView);
        } else {
            return new CompletedPassViewHolder(UsedPassItemBinding.inflate(LayoutInflater
                            .from(parent.getContext()), parent, false),recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PassTicketModel ticket = tickets.get(position);
        // Null entries are skipped, so a recycled holder keeps whatever it showed before.
        if (ticket == null) return;
        switch (ticket.getPassTicketType()) {
            case 2:
                ((PassTicketViewHolder) holder).bind(tickets.get(position));
                break;
            case 7: {
                CompletedPassViewHolder completedHolder = (CompletedPassViewHolder) holder;
                PassTicketModel completedTicket = tickets.get(position);
                try {
                    // The holder's current adapter position, not the bind argument, is compared
                    // with QrPassActivity.expandedPosition and captured in the header's click
                    // listener.
                    int adapterPosition = completedHolder.getAdapterPosition();
                    boolean isExpanded = adapterPosition == QrPassActivity.expandedPosition;
                    completedHolder.binding.passNameText.setText(AppUtils.getProductName(completedTicket.getProductId()));
                    completedHolder.bindStatus(context, completedTicket);
                    // Prefixes the rupee sign, so a total fare of 30 shows as "₹ 30".
                    completedHolder.binding.fareText.setText("\u20b9 " + completedTicket.getTotalFare());
                    completedHolder.binding.transactionDateText.setText(AppUtils.formatDate(completedTicket.getTransactionOn(),
                            "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
                    completedHolder.binding.transactionIdText.setText(completedTicket.getTransactionId());
                    CompletedPassViewHolder.bindPassInfo(completedTicket, completedHolder.binding);
                    completedHolder.binding.headerLayout.setSelected(isExpanded);
                    // The false argument applies the state without animation, so a recycled row
                    // doesn't animate open or shut as it scrolls in.
                    completedHolder.binding.expandableLayout.setExpanded(isExpanded, false);
                    AppUtils.updateExpandIcon(completedHolder.binding.expandIcon, isExpanded);
                    completedHolder.binding.viewPassButton.setText(R.string.view_pass);
                    completedHolder.binding.viewPassButton.setOnClickListener(new ActionClickListener(listener, 1,
                            completedTicket));
                    completedHolder.binding.headerLayout.setOnClickListener(new PassItemClickListener(completedHolder,
                            adapterPosition));
                } catch (Exception e) {
                    // Fields set before the exception keep their new values, and later ones keep
                    // whatever the recycled holder had.
                    ErrorLogger.logError();
                }
                break;
            }
            case 9:
            case 5:
                ((OtherPassViewHolder) holder).bind(context, tickets.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return tickets == null ? 0 : tickets.size();
    }

}
