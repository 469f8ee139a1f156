/*
 * Fills one row of the other-tickets list from a TicketModel: stations, fare, purchase time,
 * transaction id and the payment rows. The selected state, arrow and expandable section follow the
 * static QrTicketsActivity.expandedOtherPosition. That static is separate from expandedPosition,
 * so expanding an other-ticket row does not collapse an active one. Taps go to a
 * QrTicketsClickListener built with this holder, the bound position and the flag 1.
 */
package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Viewholders.ActiveTickets.QrTicketsClickListener;
import com.zenneto.nammametro.databinding.ItemFailedTicketBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

/**
 * Row for a ticket in the other-tickets list. It shares QrTicketsActivity.expandedOtherPosition with
 * RefundTicketViewHolder.
 */
public final class OtherTicketViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds 0; the listener below is given 1 instead.
     */
    public final static int DEFAULT_FLAG = 0;
    public final ItemFailedTicketBinding binding;
    public final RecyclerView recyclerView;

    public OtherTicketViewHolder(final ItemFailedTicketBinding binding, final RecyclerView recyclerView) {
        super(binding.getRoot());
        this.binding = binding;
        this.recyclerView = recyclerView;
    }

    /**
     * Same rules as the other rows: the id is hidden only for "NA", and the mode for "NA" or "0",
     * both compared ignoring case. A row that is hidden keeps its old text.
     */
    public static void setPaymentDetails(final TicketModel ticketModel, ItemFailedTicketBinding binding) {
        if (!ticketModel.getPaymentId().equalsIgnoreCase("NA")) {
            binding.tvPaymentIdValue.setText(ticketModel.getPaymentId());
            binding.llPaymentId.setVisibility(View.VISIBLE);
        } else {
            binding.llPaymentId.setVisibility(View.GONE);
        }

            if (!ticketModel.getPaymentMode().equalsIgnoreCase("NA") && !ticketModel.getPaymentMode().equalsIgnoreCase("0")) {
                binding.tvPaymentModeValue.setText(ticketModel.getPaymentMode());
                binding.llPaymentMode.setVisibility(View.VISIBLE);
            } else {
                binding.llPaymentMode.setVisibility(View.GONE);
            }
    }

    @SuppressLint("SetTextI18n")
    public void bind(final TicketModel ticketModel) {

        try {
            // Captured once for QrTicketsClickListener and compared against the shared
            // expandedOtherPosition.
            final int position = getAdapterPosition();
            final boolean isActivated = position== QrTicketsActivity.expandedOtherPosition;
            binding.tvFrom.setText(AppUtils.getStationNameByCode(ticketModel.getSrcName()));
            binding.tvTo.setText(AppUtils.getStationNameByCode(ticketModel.getDestName()));
            // The fare is printed as getTotalFare returns it, after a rupee sign, with no
            // division, unlike the refund amounts in RefundTicketViewHolder, which are divided by
            // 100.
            binding.tvTotalFare.setText("₹ "+ ticketModel.getTotalFare());
            binding.tvPurchasedOnValue.setText(AppUtils.formatDateWithLocale(ticketModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            binding.clTicket.setSelected(isActivated);
            binding.expandableLayout.a( isActivated, false);
            binding.tvTransactionIdValue.setText(ticketModel.getTransactionId());
            setPaymentDetails(ticketModel, binding);
            AppUtils.rotateArrow(binding.ivCollapseExpand, isActivated);
            // The flag passed here is 1, not DEFAULT_FLAG.
            binding.clTicket.setOnClickListener(new QrTicketsClickListener(this, position,1));
        } catch (Exception e) {
            // A failure at any step, such as a null payment id, is logged, and the rest of the row
            // stays as it was last bound.
            ErrorLogger.logError();
        }
    }
}
