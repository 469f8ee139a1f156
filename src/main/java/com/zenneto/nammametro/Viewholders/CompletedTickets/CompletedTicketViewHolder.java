/*
 * Holds the views of a completed ticket row and fills its payment rows. bindTicketInfo forwards to
 * bindPaymentDetails, which sets the payment id and mode text and their visibility from the model.
 * CompletedTicketClickListener asks the RecyclerView kept here for its adapter when another row
 * takes over the expansion.
 */
package com.zenneto.nammametro.Viewholders.CompletedTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.databinding.UsedTicketItemBinding;

public final class CompletedTicketViewHolder
        extends RecyclerView.ViewHolder {
    public final UsedTicketItemBinding binding;
    /**
     * Must have an adapter set by the time a click moves the expansion, or the listener throws
     * NullPointerException.
     */
    public final RecyclerView recyclerView;

    public CompletedTicketViewHolder(UsedTicketItemBinding binding,RecyclerView recyclerView) {
        super(binding.rootView);
        this.binding = binding;
        this.recyclerView = recyclerView;
    }

    /**
     * "NA" means no payment id, and "NA" or "0" means no payment mode. These layouts are shown or
     * hidden here on every bind, and a null field throws NullPointerException.
     */
    public static void bindPaymentDetails(TicketModel ticketModel, UsedTicketItemBinding usedTicketItemBinding) {
        if (!ticketModel.getPaymentId().equalsIgnoreCase("NA")) {
            usedTicketItemBinding.paymentIdText.setText(ticketModel.getPaymentId());
            usedTicketItemBinding.paymentIdLayout.setVisibility(View.VISIBLE);
        } else {
            usedTicketItemBinding.paymentIdLayout.setVisibility(View.GONE);
        }
        if (!ticketModel.getPaymentMode().equalsIgnoreCase("NA") && !ticketModel.getPaymentMode().equalsIgnoreCase("0")) {
            usedTicketItemBinding.paymentModeText.setText(ticketModel.getPaymentMode());
            usedTicketItemBinding.paymentModeLayout.setVisibility(View.VISIBLE);
        } else {
            usedTicketItemBinding.paymentModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only delegates, so any further ticket fields would have to be bound here or in
     * bindPaymentDetails.
     */
    public static void bindTicketInfo(TicketModel ticketModel, UsedTicketItemBinding usedTicketItemBinding) {
        bindPaymentDetails(ticketModel, usedTicketItemBinding);
    }
}
