/*
 * Fills one active-ticket row from a TicketModel and lets a tap toggle its details. bind reads the
 * static QrTicketsActivity.expandedPosition to choose the row's selected state, arrow and
 * expandable section. It then hands the position it read to an ExpandClickListener, which updates
 * that static and asks the adapter to rebind the previously expanded row. The holder keeps no
 * expansion state of its own, so a recycled row takes its state only from the shared position.
 */
package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.ItemExpiredTicketBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

/**
 * Row for an active ticket. It shares QrTicketsActivity.expandedPosition with TicketsAdapter's
 * rows; the other-tickets rows use expandedOtherPosition.
 */
public final class ActiveTicketViewHolder extends RecyclerView.ViewHolder {
    public ItemExpiredTicketBinding binding;
    public final RecyclerView recyclerView;

    public ActiveTicketViewHolder(ItemExpiredTicketBinding binding, RecyclerView recyclerView) {
        super(binding.getRoot());
        this.binding = binding;
        this.recyclerView = recyclerView;

    }

    /**
     * The payment id row shows unless the id equals "NA", ignoring case; the mode row also hides
     * for "0". Text is set only when a row is shown, so a hidden row may keep an earlier ticket's
     * text.
     */
    public static void setPaymentDetails(final TicketModel ticketModel, ItemExpiredTicketBinding binding) {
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
    public void bind(TicketModel ticketModel) {
        try {
            // Read once so that the expanded check and the click listener use the same position.
            final int position = getAdapterPosition();
            final boolean isActivated = position == QrTicketsActivity.expandedPosition;
            binding.clTicket.setSelected(isActivated);
            binding.expandableLayout.a(isActivated, false);
            binding.tvFrom.setText(AppUtils.getStationNameByCode(ticketModel.getSrcName()));
            binding.tvTo.setText(AppUtils.getStationNameByCode(ticketModel.getDestName()));
            binding.tvTotalFare.setText("₹ " + ticketModel.getTotalFare());
            binding.tvPurchasedOnValue.setText(AppUtils.formatDateWithLocale(ticketModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            binding.tvTransactionIdValue.setText(ticketModel.getTransactionId());
            setPaymentDetails(ticketModel, binding);
            AppUtils.rotateArrow(binding.ivCollapseExpand, isActivated);
            // A new listener is made on each bind and carries the position read above; a row that
            // moves without being rebound keeps the old position.
            binding.clTicket.setOnClickListener(new ExpandClickListener(this, position));
            binding.tvExpiredOnValue.setText(AppUtils.formatDateWithLocale(ticketModel.getExpiredOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
        } catch (Exception e) {
            // Any exception, such as one from a null payment field, stops binding and is only
            // logged, so fields not yet set keep what the recycled row last showed.
            ErrorLogger.logError();
        }
    }
}
