/*
 * Fills a row of the cancelled-pass list. bind chooses by pass type whether the row shows only the
 * cancellation step or the refund steps too. It then sets the product name, fare, purchase time,
 * payment rows and the expanded state, read from QrPassActivity's static position for this list,
 * and attaches a click listener. On each refund bind the status step is reset to the state
 * captured from the layout when the holder was made, so a recycled row doesn't keep another pass's
 * colours or visibility. Any exception during bind is only logged.
 */
package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.QrPassActivity;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.CancelledPassesItemBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

public final class OtherPassViewHolder
        extends RecyclerView.ViewHolder {
    /**
     * Both icons are loaded in bind before showCancelled or showRefund read them, so calling those
     * directly on a fresh holder finds them null.
     */
    public Drawable failureIcon;
    public Drawable successIcon;
    public final CancelledPassesItemBinding binding;
    public final RecyclerView recyclerView;
    /**
     * The status icon and third connector as the inflated layout had them, captured once in the
     * constructor before any bind changes them.
     */
    private final Drawable defaultStatusIcon, defaultLine3;
    /**
     * The visibilities of the status date and failure message as inflated, which showRefund
     * restores before applying a status.
     */
    private final int defaultStatusOnVisibility, defaultFailedVisibility;

    public OtherPassViewHolder(CancelledPassesItemBinding binding, RecyclerView recyclerView) {
        super(binding.rootView);
        this.recyclerView = recyclerView;
        this.binding = binding;
        this.defaultStatusIcon = RefundTicketViewHolder.copyOf(binding.refundStatusIcon.getDrawable());
        this.defaultLine3 = RefundTicketViewHolder.copyOf(binding.viewLine3.getBackground());
        this.defaultStatusOnVisibility = binding.refundStatusOn.getVisibility();
        this.defaultFailedVisibility = binding.refundFailedMessage.getVisibility();
    }

    /**
     * "NA" hides the payment id, "NA" or "0" hides the payment mode, and a null field throws
     * NullPointerException.
     */
    public static void bindPaymentDetails(PassTicketModel passTicketModel, CancelledPassesItemBinding cancelledPassesItemBinding) {
        if (!passTicketModel.getPaymentId().equalsIgnoreCase("NA")) {
            cancelledPassesItemBinding.paymentIdLayout.setVisibility(View.VISIBLE);
            cancelledPassesItemBinding.paymentIdValue.setText(passTicketModel.getPaymentId());
        } else {
            cancelledPassesItemBinding.paymentIdLayout.setVisibility(View.GONE);
        }
        if (!passTicketModel.getPaymentMode().equalsIgnoreCase("NA") && !passTicketModel.getPaymentMode().equalsIgnoreCase("0")) {
            cancelledPassesItemBinding.paymentModeLayout.setVisibility(View.VISIBLE);
            cancelledPassesItemBinding.paymentModeValue.setText(passTicketModel.getPaymentMode());
        } else {
            cancelledPassesItemBinding.paymentModeLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bind(Context context, PassTicketModel passTicketModel) {
        this.successIcon = ContextCompat.getDrawable(context, R.drawable.ic_round_check_circle);
        this.failureIcon = ContextCompat.getDrawable(context, R.drawable.ic_round_cancel);
        try {
            int position = this.getAdapterPosition();
            // Compared with the shared static position so a row scrolled back into view keeps its
            // open or closed state; the layout is set without animation and the arrow turned to
            // match.
            boolean expanded = position == QrPassActivity.expandedOtherPosition;
            // Pass type 9 shows the cancellation step only; every other type also gets the refund
            // steps.
            if (passTicketModel.getPassTicketType() == 9) {
                this.showCancelled(context, passTicketModel);
            } else {
                this.showRefund(context, passTicketModel);
            }
            this.binding.fromText.setText(AppUtils.getProductDisplayName(passTicketModel.getProductId()));
            this.binding.totalFare.setText("₹ " + passTicketModel.getTotalFare());
            this.binding.purchasedOnValue.setText(AppUtils.formatDateWithLocale(passTicketModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            OtherPassViewHolder.bindPaymentDetails(passTicketModel, this.binding);
            this.binding.passLayout.setSelected(expanded);
            this.binding.expandableLayout.a(expanded, false);
            AppUtils.rotateArrow(this.binding.collapseExpandIcon, expanded);
            this.binding.passLayout.setOnClickListener(new OtherPassClickListener(this, position));
        } catch (Exception exception) {
            ErrorLogger.log();
        }
    }

    /**
     * Marks the first step, cancellation requested, as done with a green check, and fills the
     * refund id, transaction id and cancellation time.
     */
    @SuppressLint("SetTextI18n")
    public final void showCancelled(Context context, PassTicketModel passTicketModel) {
        this.binding.refundIdValue.setText(passTicketModel.getRefundId());
        this.binding.infoText.setText(R.string.cancellation_initiated);
        this.binding.transactionIdValue.setText(passTicketModel.getTransactionId());
        this.binding.refundRequestedIcon.setImageDrawable(this.successIcon);
        ImageView imageView = this.binding.refundRequestedIcon;
        Resources resources = context.getResources();
        int colorGreen = R.color.colorGreen;
        imageView.setColorFilter(resources.getColor(colorGreen), PorterDuff.Mode.SRC_ATOP);
        this.binding.refundRequestedOn.setText(AppUtils.formatDateWithLocale(passTicketModel.getCancelledOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
    }

    /**
     * Builds on showCancelled and then overrides its info text, so these calls must stay in this
     * order. Amounts are divided by 100 for display: a refund amount of 4550 shows as ₹ 45.5, and
     * charges of 1000 as ₹ 10.0.
     */
    public final void showRefund(Context context, PassTicketModel passTicketModel) {
        this.showCancelled(context, passTicketModel);
        this.binding.infoText.setText(R.string.pass_cancelled);
        binding.refundInitiatedIcon.setImageDrawable(successIcon);
        binding.viewLine2.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
        binding.refundInitiatedOn.setText(AppUtils.formatDateWithLocale(passTicketModel.getRefundApprovedOn(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss"));
        binding.refundAmount.setVisibility(View.VISIBLE);
        binding.refundAmount.setText(context.getString(R.string.refundable_amount_and_fees,"₹ "+ passTicketModel.getRefundAmount().doubleValue() / 100.0, "₹ "+ passTicketModel.getRefundCharges().doubleValue() / 100.0));
        // The status step starts as the layout has it, not as the pass this row showed before left it.
        binding.refundStatusIcon.clearColorFilter();
        binding.refundStatusIcon.setImageDrawable(RefundTicketViewHolder.copyOf(defaultStatusIcon));
        binding.viewLine3.setBackground(RefundTicketViewHolder.copyOf(defaultLine3));
        binding.refundStatusOn.setVisibility(defaultStatusOnVisibility);
        binding.refundFailedMessage.setVisibility(defaultFailedVisibility);
        // Status 2 or 4 marks the refund failed in red, with its date and the failure message.
        // Status 3 marks it successful in green and turns the third connector green. Any other
        // value shows pending and keeps the reset defaults. Case 3 is the last label, so it needs
        // no break.
        switch (passTicketModel.getRefundStatus()) {
            case 2:
            case 4: {
                TextView textView = binding.refundStatus;
                textView.setText(R.string.refund_failed);
                binding.refundStatusIcon.setImageDrawable(this.failureIcon);
                binding.refundStatusIcon.setColorFilter(context.getResources().getColor(R.color.colorRed), PorterDuff.Mode.SRC_ATOP);
                binding.refundStatusOn.setVisibility(View.VISIBLE);
                binding.refundStatusOn.setText(AppUtils.formatDateWithLocale(passTicketModel.getRefundedOn(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss"));
                binding.refundFailedMessage.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                binding.refundStatus.setText(R.string.refund_pending);
                break;
            }
            case 3: {
                binding.refundStatus.setText(R.string.refund_success);
                binding.refundStatusIcon.setImageDrawable(this.successIcon);
                ImageView imageView = binding.refundStatusIcon;
                Resources resources = context.getResources();
                int colorGreen = R.color.colorGreen;
                imageView.setColorFilter(resources.getColor(colorGreen), PorterDuff.Mode.SRC_ATOP);
                binding.refundStatusOn.setVisibility(View.VISIBLE);
                binding.refundStatusOn.setText(AppUtils.formatDateWithLocale(passTicketModel.getRefundedOn(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss"));
                binding.viewLine3.setBackgroundColor(context.getResources().getColor(colorGreen));
            }
        }
    }
}
