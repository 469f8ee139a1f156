/*
 * Lists TicketModel items, choosing each row's layout by the ticket's type, which is used directly
 * as the RecyclerView view type. onCreateViewHolder maps the type to a holder and binding.
 * onBindViewHolder binds those holders that have a bind call, and both switches rely on the same
 * type values.
 */
package com.zenneto.nammametro.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Viewholders.CompletedTickets.CompletedTicketViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.ActiveTicketViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.OtherTicketViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.RefundTicketViewHolder;
import com.zenneto.nammametro.databinding.CancelledTicketItemBinding;
import com.zenneto.nammametro.databinding.ItemExpiredTicketBinding;
import com.zenneto.nammametro.databinding.ItemFailedTicketBinding;
import com.zenneto.nammametro.databinding.UsedTicketItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped list of TicketModel entries; it may be null, which counts as an empty list.
     */
    public final ArrayList tickets;
    public final Context context;
    public final RecyclerView recyclerView;

    public TicketListAdapter(FragmentActivity activity, RecyclerView recyclerView, ArrayList tickets) {
        this.tickets = tickets;
        this.context = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        List b;
        b = this.tickets;
        if (b == null) {
            return 0;
        } else {
            return b.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        List b = this.tickets;
        // A null list or a null entry gives view type 0, which falls through to the used-ticket
        // layout in onCreateViewHolder.
        if (b != null) {
            TicketModel ticketModel = (TicketModel) b.get(i);
            if (ticketModel != null) {
                return ticketModel.getTicketType();
            }
        }
        return 0;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TicketModel ticketModel = (TicketModel) this.tickets.get(i);
        // A null ticket is left unbound.
        if (ticketModel != null) {
            int ticketType = ticketModel.getTicketType();
            // Type 2 binds an OtherTicketViewHolder and type 8 an ActiveTicketViewHolder; types 5
            // and 9 both reach the RefundTicketViewHolder bind with the context. For example, 9
            // passes the checks for 2, 5 and 8, is not caught by the != 9 return, and falls
            // through. Any other type returns and leaves the holder as inflated.
            if (ticketType != 2) {
                if (ticketType != 5) {
                    if (ticketType == 8) {
                        ((ActiveTicketViewHolder) viewHolder).bind((TicketModel) this.tickets.get(i));
                        return;
                    }
                    if (ticketType != 9) {
                        return;
                    }
                }
                ((RefundTicketViewHolder) viewHolder).bind(this.context, (TicketModel) this.tickets.get(i));
            } else {
                ((OtherTicketViewHolder) viewHolder).bind((TicketModel) this.tickets.get(i));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 2 gets the failed-ticket binding, 5 and 9 the cancelled-ticket binding, and 8 the
        // expired-ticket binding with an ActiveTicketViewHolder. Every other type, including 0,
        // gets a CompletedTicketViewHolder with the used-ticket binding, and each holder also
        // receives the RecyclerView.
        if (i != 2) {
            if (i != 5) {
                if (i == 8) {
                    return new ActiveTicketViewHolder(ItemExpiredTicketBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.recyclerView);
                }
                if (i != 9) {
                    return new CompletedTicketViewHolder(UsedTicketItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.recyclerView);
                }
            }
            return new RefundTicketViewHolder(CancelledTicketItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.recyclerView);
        }
        return new OtherTicketViewHolder(ItemFailedTicketBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.recyclerView);
    }
}
