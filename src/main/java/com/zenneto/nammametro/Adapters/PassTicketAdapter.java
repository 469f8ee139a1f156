/*
 * Lists pass tickets using each model's getPassTicketType() as the view type. Type 2 gets the
 * failed-pass layout with PassTicketViewHolder. Types 5 and 9 get the cancelled-pass layout with
 * OtherPassViewHolder, and any other type gets the used-pass layout with CompletedPassViewHolder.
 * Each holder is given the RecyclerView passed to the constructor. onBindViewHolder calls bind
 * only for types 2, 5 and 9, and OtherPassViewHolder alone also receives the context.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Viewholders.CompletedTickets.CompletedPassViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.OtherPassViewHolder;
import com.zenneto.nammametro.Viewholders.OtherTickets.PassTicketViewHolder;
import com.zenneto.nammametro.databinding.CancelledPassesItemBinding;
import com.zenneto.nammametro.databinding.ItemFailedPassBinding;
import com.zenneto.nammametro.databinding.UsedPassItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class PassTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<PassTicketModel> tickets;
    public final RecyclerView recyclerView;
    public final Context context;

    public PassTicketAdapter(FragmentActivity activity, RecyclerView recyclerView, ArrayList<PassTicketModel> list) {
        this.recyclerView = recyclerView;
        this.tickets = list;
        this.context = activity;
    }

    /**
     * A null list or null entry yields type 0, which onCreateViewHolder handles like any type
     * other than 2, 5 or 9, giving the used-pass layout.
     */
    @Override
    public final int getItemViewType(int position) {
        List<PassTicketModel> list = this.tickets;

        int i = 0;
        if (list != null) {
            PassTicketModel passTicketModel = list.get(position);
            if (passTicketModel != null) {
                i = passTicketModel.getPassTicketType();
            }
        }
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 2 is checked first, then 5 or 9; everything else, including 0, falls through to the
        // used-pass holder.
        if (viewType != 2) {
            if (viewType == 5 || viewType == 9) {
                CancelledPassesItemBinding binding = CancelledPassesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new OtherPassViewHolder(binding, recyclerView);
            } else {
                UsedPassItemBinding binding = UsedPassItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new CompletedPassViewHolder(binding, recyclerView);
            }
        } else {
            ItemFailedPassBinding itemFailedPassBinding = ItemFailedPassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new PassTicketViewHolder(itemFailedPassBinding, recyclerView);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null entries are skipped. The list itself is not null-checked here, because getItemCount
        // returns 0 for a null list and so no bind happens.
        if (tickets.get(position) != null) {
            int i = tickets.get(position).getPassTicketType();
            // The cast relies on the model's type still matching the view type its holder was
            // created for in onCreateViewHolder.
            if (i == 2) {
                ((PassTicketViewHolder) holder).bind(tickets.get(position));
            } else if (i == 5 || i == 9) {
                ((OtherPassViewHolder) holder).bind(context, tickets.get(position));
            }
        }
    }

    @Override
    public final int getItemCount() {
        List<PassTicketModel> list = this.tickets;
        // A null list reports zero rows rather than throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
