/*
 * Fills one cancelled or refunded ticket row and draws the refund as a row of steps: requested,
 * initiated and final status, each with an icon, a connecting line and a time. A recycled row may
 * have shown a refund or a failure. The constructor therefore saves each step's icon, line
 * background, text and visibility as inflated, and bind restores them through resetRefundSteps
 * before painting the current ticket. Ticket type 9 paints only the cancellation step; any other
 * type also paints refund approval, amount and final status.
 */
package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.CancelledTicketItemBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

/**
 * Row for a cancelled or refunded ticket. Expansion comes only from the static
 * QrTicketsActivity.expandedOtherPosition, so a recycled row never carries over the previous ticket's
 * expanded state.
 */
public final class RefundTicketViewHolder extends RecyclerView.ViewHolder {
    public final CancelledTicketItemBinding binding;
    /**
     * Loaded again from the given context on every bind and used by both show methods.
     */
    public Drawable successIcon;
    public Drawable failureIcon;
    public final RecyclerView recyclerView;
    /**
     * Snapshot of the step views as inflated, taken before any bind changes them; resetRefundSteps
     * writes it back.
     */
    private final Drawable defaultInitiatedIcon, defaultStatusIcon, defaultLine2, defaultLine3;
    private final CharSequence defaultInitiatedOn, defaultStatusOn;
    private final int defaultAmountVisibility, defaultStatusOnVisibility, defaultFailedVisibility;

    public RefundTicketViewHolder(CancelledTicketItemBinding binding, RecyclerView recyclerView) {
        super(binding.getRoot());
        this.binding = binding;
        this.recyclerView = recyclerView;
        // When the drawable offers a constant state, a copy is stored rather than the instance the
        // view holds, and each reset copies it again, so binds do not share one drawable object.
        this.defaultInitiatedIcon = copyOf(binding.refundInitiatedIcon.getDrawable());
        this.defaultStatusIcon = copyOf(binding.refundStatusIcon.getDrawable());
        this.defaultLine2 = copyOf(binding.viewLine2.getBackground());
        this.defaultLine3 = copyOf(binding.viewLine3.getBackground());
        this.defaultInitiatedOn = binding.refundInitiatedOn.getText();
        this.defaultStatusOn = binding.refundStatusOn.getText();
        this.defaultAmountVisibility = binding.refundAmount.getVisibility();
        this.defaultStatusOnVisibility = binding.refundStatusOn.getVisibility();
        this.defaultFailedVisibility = binding.refundFailedMessage.getVisibility();
    }

    /**
     * Builds a new drawable from the constant state. It returns null for null, and returns the
     * same object when there is no constant state, so in that case the caller gets the original
     * instance.
     */
    static Drawable copyOf(Drawable drawable) {
        Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
        return state == null ? drawable : state.newDrawable();
    }

    /**
     * Restores only the views that showRefund changes. infoText, refundIdValue and the requested
     * icon need no reset, because showCancelled writes them on every bind.
     */
    private void resetRefundSteps() {
        binding.refundAmount.setVisibility(defaultAmountVisibility);
        binding.refundInitiatedIcon.setImageDrawable(copyOf(defaultInitiatedIcon));
        binding.refundInitiatedOn.setText(defaultInitiatedOn);
        binding.viewLine2.setBackground(copyOf(defaultLine2));
        // showRefund may have left a green or red filter on the status icon. ImageView keeps its
        // colour filter across setImageDrawable, so the filter is cleared first; otherwise the
        // default icon would come back tinted.
        binding.refundStatusIcon.clearColorFilter();
        binding.refundStatusIcon.setImageDrawable(copyOf(defaultStatusIcon));
        binding.viewLine3.setBackground(copyOf(defaultLine3));
        binding.refundStatusOn.setText(defaultStatusOn);
        binding.refundStatusOn.setVisibility(defaultStatusOnVisibility);
        binding.refundFailedMessage.setVisibility(defaultFailedVisibility);
    }

    public static void setPaymentDetails(final TicketModel ticketModel, CancelledTicketItemBinding binding) {
        if (!ticketModel.getPaymentId().equalsIgnoreCase("NA")) {
            binding.paymentIdLayout.setVisibility(View.VISIBLE);
            binding.paymentIdValue.setText(ticketModel.getPaymentId());
        } else {
            binding.paymentIdLayout.setVisibility(View.GONE);
        }

        if (!ticketModel.getPaymentMode().equalsIgnoreCase("NA") && !ticketModel.getPaymentMode().equalsIgnoreCase("0")) {
            binding.paymentModeLayout.setVisibility(View.VISIBLE);
            binding.paymentModeValue.setText(ticketModel.getPaymentMode());
        } else {
            binding.paymentModeLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(final Context context, final TicketModel ticketModel) {
        this.successIcon = ContextCompat.getDrawable(context, R.drawable.ic_round_check_circle);
        this.failureIcon = ContextCompat.getDrawable(context, R.drawable.ic_round_cancel);
        try {


            // Reset comes first, so a ticket that skips some steps, such as a pending or
            // cancelled-only one, shows the layout's defaults there instead of a previous ticket's
            // values.
            resetRefundSteps();
            final int position = getAdapterPosition();
            final boolean isActivated = position == QrTicketsActivity.expandedOtherPosition;
            // Here we are checking if the ticket is cancelled or refunded
            if (ticketModel.getTicketType() == 9) {
                showCancelled(context, ticketModel);
            } else {
                showRefund(context, ticketModel);
            }
            binding.fromText.setText(AppUtils.getStationNameByCode(ticketModel.getSrcName()));
            binding.toText.setText(AppUtils.getStationNameByCode(ticketModel.getDestName()));
            binding.totalFare.setText("₹ " + ticketModel.getTotalFare());
            binding.purchasedOnValue.setText(AppUtils.formatDateWithLocale(ticketModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            setPaymentDetails(ticketModel, binding);
            // Selected and expanded only when this row's position equals the shared
            // expandedOtherPosition. Every other row binds collapsed.
            binding.ticketLayout.setSelected(isActivated);
            binding.expandableLayout.a(isActivated, false);
            AppUtils.rotateArrow(binding.collapseExpandIcon, isActivated);
            // The listener gets the position read at bind; a row that moves without a rebind keeps
            // the old one.
            binding.ticketLayout.setOnClickListener(new OtherTicketClickListener(this, position));
        } catch (Exception e) {
            // This is reached after resetRefundSteps, so on failure the steps show their defaults
            // while other fields may keep a previous ticket's values.
            ErrorLogger.logError();
        }
    }

    /**
     * Paints the first step for every refund row: refund id, transaction id, cancellation info
     * text, and a green-filtered success icon with the cancellation time. showRefund calls it too,
     * so a change here shows on both paths.
     */
    @SuppressLint("SetTextI18n")
    public final void showCancelled(final Context context, final TicketModel ticketModel) {

        binding.refundIdValue.setText(ticketModel.getRefundId());
        binding.infoText.setText(R.string.cancellation_initiated);
        binding.transactionIdValue.setText(ticketModel.getTransactionId());
        binding.refundRequestedIcon.setImageDrawable(successIcon);
        binding.refundRequestedIcon.setColorFilter(context.getResources().getColor(R.color.colorGreen), PorterDuff.Mode.SRC_ATOP);
        binding.refundRequestedOn.setText(AppUtils.formatDateWithLocale(ticketModel.getCancelledOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
    }

    /**
     * Builds on showCancelled and then overwrites its info text, so these two calls must stay in
     * this order.
     */
    public final void showRefund(final Context context, final TicketModel ticketModel) {

        showCancelled(context, ticketModel);
        binding.infoText.setText(R.string.ticket_cancelled);
        binding.refundInitiatedIcon.setImageDrawable(successIcon);
        binding.viewLine2.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
        binding.refundInitiatedOn.setText(AppUtils.formatDateWithLocale(ticketModel.getRefundApprovedOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
        binding.refundAmount.setVisibility(View.VISIBLE);
        // Amounts are held in hundredths of a rupee and printed as doubles: a refund amount of
        // 2550 and charges of 1000 give "₹ 25.5" and "₹ 10.0". The division binds tighter than the
        // string concatenation, so it happens before the text is joined.
        binding.refundAmount.setText(context.getString(R.string.refundable_amount_and_fees, "₹ " + (ticketModel.getRefundAmount().doubleValue() / 100.0), "₹ " + ticketModel.getRefundCharges().doubleValue() / 100.0));
        // 3: refunded, 2 and 4: refund failed, anything else: still pending
        switch (ticketModel.getRefundStatus()) {
            // Refunded: green line and icon, and the refunded time made visible.
            case 3:
                binding.refundStatus.setText(R.string.refund_success);
                binding.refundStatusIcon.setImageDrawable(successIcon);
                binding.viewLine3.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
                binding.refundStatusIcon.setColorFilter(context.getResources().getColor(R.color.colorGreen), PorterDuff.Mode.SRC_ATOP);
                binding.refundStatusOn.setVisibility(View.VISIBLE);
                binding.refundStatusOn.setText(AppUtils.formatDateWithLocale(ticketModel.getRefundedOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
                break;
            // Pending leaves the status icon, line colour and time as the layout left them.
            default:
                binding.refundStatus.setText(R.string.refund_pending);
                break;
            // Failed: the same refunded-time field, shown with a red line and icon, plus the
            // failure message. On the next bind, resetRefundSteps sets that message back to its
            // inflated visibility.
            case 2:
            case 4:
                binding.refundStatus.setText(R.string.refund_failed);
                binding.refundStatusIcon.setImageDrawable(failureIcon);
                binding.viewLine3.setBackgroundColor(context.getResources().getColor(R.color.colorRed));
                binding.refundStatusIcon.setColorFilter(context.getResources().getColor(R.color.colorRed), PorterDuff.Mode.SRC_ATOP);
                binding.refundStatusOn.setVisibility(View.VISIBLE);
                binding.refundStatusOn.setText(AppUtils.formatDateWithLocale(ticketModel.getRefundedOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
                binding.refundFailedMessage.setVisibility(View.VISIBLE);
                break;
        }
    }
}
