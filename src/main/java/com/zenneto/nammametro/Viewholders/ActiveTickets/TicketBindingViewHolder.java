/*
 * Holds a CloudMessengerContinuation binding and uses its client view, cast to LinearLayout, as
 * the row's item view.
 */
package com.zenneto.nammametro.Viewholders.ActiveTickets;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.databinding.CloudMessengerContinuation;

public final class TicketBindingViewHolder extends RecyclerView.ViewHolder {
    public final CloudMessengerContinuation binding;
    public TicketBindingViewHolder(CloudMessengerContinuation binding) {
        super((LinearLayout) binding.client);
        this.binding = binding;
    }
}
