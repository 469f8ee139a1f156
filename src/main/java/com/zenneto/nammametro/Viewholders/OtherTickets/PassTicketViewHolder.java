/*
 * Fills one pass row from a PassTicketModel: the product's display name, fare, purchase time,
 * transaction id and payment rows. Expansion follows QrPassActivity.expandedPosition, a static
 * kept apart from the ticket screens' positions. Taps go to a QrPassClickListener given this
 * holder, the bound position and the flag 1.
 */
package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrPassActivity;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Viewholders.ActiveTickets.QrPassClickListener;
import com.zenneto.nammametro.databinding.ItemFailedPassBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

public final class PassTicketViewHolder extends RecyclerView.ViewHolder {

    public final static int DEFAULT_FLAG = 0;
    public final ItemFailedPassBinding binding;
    public final RecyclerView recyclerView;

    public PassTicketViewHolder(final ItemFailedPassBinding binding, final RecyclerView recyclerView) {
        super(binding.getRoot());
        this.binding = binding;
        this.recyclerView = recyclerView;
    }

    /**
     * The ticket rule applied to a pass model: "NA" hides the id, "NA" or "0" hides the mode, with
     * case ignored. A row that is hidden keeps its old text.
     */
    public static void setPaymentDetails(final PassTicketModel ticketModel, ItemFailedPassBinding binding) {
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
    public void bind(final PassTicketModel ticketModel) {

        try {
            // Captured once so that the expanded check and the listener agree on the position.
            final int position = getAdapterPosition();
            final boolean isActivated = position == QrPassActivity.expandedPosition;
            // A pass row shows the product's display name where ticket rows show the source
            // station; no destination is set.
            binding.tvFrom.setText(AppUtils.getProductDisplayName(ticketModel.getProductId()));
            binding.tvTotalFare.setText("₹ "+ ticketModel.getTotalFare());
            binding.tvPurchasedOnValue.setText(AppUtils.formatDateWithLocale(ticketModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            binding.clPass.setSelected( isActivated);
            binding.expandableLayout.a( isActivated, false);
            binding.tvTransactionIdValue.setText(ticketModel.getTransactionId());
            setPaymentDetails(ticketModel, binding);

            AppUtils.rotateArrow(binding.ivCollapseExpand, isActivated);
            // As in the other-ticket row, the listener gets the flag 1 rather than DEFAULT_FLAG.
            binding.clPass.setOnClickListener(new QrPassClickListener(this, position,1));
        } catch (Exception e) {
            // Errors are logged and swallowed, so a bad model leaves the row partly filled.
            ErrorLogger.logError();
        }
    }
}
