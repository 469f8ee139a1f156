/*
 * Shows a mixed list of active QR tickets and passes from UnifiedTicketModel entries, using each
 * entry's type field as the view type: 0 for a ticket, 1 for a pass. Each bind creates a fresh
 * callback. On a row click, that callback casts the listener back to DispatchCallback and opens
 * the unified ticket.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Fragments.DispatchCallback;
import com.zenneto.nammametro.Models.UnifiedTicketModel;
import com.zenneto.nammametro.Viewholders.ActiveTickets.ActiveTicketViewHolder;
import com.zenneto.nammametro.Viewholders.ActiveTickets.PassTicketViewHolder;
import com.zenneto.nammametro.databinding.UnusedPassItemBinding;
import com.zenneto.nammametro.databinding.UnusedTicketItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class UnifiedTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<UnifiedTicketModel> tickets;
    public final Context context;
    /**
     * Holds the DispatchCallback passed to the constructor; the click callbacks cast it back to
     * that type.
     */
    public final TicketActionListener listener;

    public UnifiedTicketAdapter(ArrayList arrayList, Context context, DispatchCallback dispatchCallback) {
        this.tickets = arrayList;
        this.context = context;
        this.listener = dispatchCallback;
    }

    @Override
    public final int getItemCount() {
        // Logs on every call, and RecyclerView calls this method often, not just once per data
        // change.
        Log.d("AdapterBind", "Total items: " + this.tickets.size());
        return this.tickets.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return ((UnifiedTicketModel) this.tickets.get(i)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UnifiedTicketModel unifiedTicketModel = (UnifiedTicketModel) this.tickets.get(i);
        int type = unifiedTicketModel.type;
        // Only types 0 and 1 have holders; onCreateViewHolder throws for any other type, so this
        // early return is not reached for them.
        if (type != 0) {
            if (type != 1) {
                return;
            }
            ((PassTicketViewHolder) viewHolder).bindPassTicket(unifiedTicketModel.passTicket, this.context, new ActiveTicketCallback(this, unifiedTicketModel));
            return;
        }
        ((ActiveTicketViewHolder) viewHolder).bind(unifiedTicketModel.qrTicket, this.context, new CallbackHandler(this, 0, unifiedTicketModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        if (i == 0) {
            return new ActiveTicketViewHolder(UnusedTicketItemBinding.inflate(from, viewGroup));
        }
        if (i != 1) {
            throw new IllegalStateException("Unexpected view type: " + i);
        }
        return new PassTicketViewHolder(UnusedPassItemBinding.inflate(from, viewGroup));
    }

    public interface TicketActionListener {}
}
