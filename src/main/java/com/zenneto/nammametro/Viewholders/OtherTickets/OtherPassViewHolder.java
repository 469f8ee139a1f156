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

/**
 * Shows a cancelled pass, plus refund progress when the pass is not type 9. The icons are fields
 * because showCancelled and showRefund draw with them.
 */
public final class OtherPassViewHolder
        extends RecyclerView.ViewHolder {
    public Drawable failureIcon;
    public Drawable successIcon;
    public final CancelledPassesItemBinding binding;
    public final RecyclerView recyclerView;

    public OtherPassViewHolder(CancelledPassesItemBinding binding, RecyclerView recyclerView) {
        super(binding.rootView);
        this.recyclerView = recyclerView;
        this.binding = binding;
    }

    public static void bindPaymentDetails(PassTicketModel passTicketModel, CancelledPassesItemBinding cancelledPassesItemBinding) {
        if (!passTicketModel.getPaymentId().equalsIgnoreCase("NA")) {
            cancelledPassesItemBinding.tvPaymentIdValue.setText(passTicketModel.getPaymentId());
        } else {
            cancelledPassesItemBinding.llPaymentId.setVisibility(View.GONE);
        }
        if (!passTicketModel.getPaymentMode().equalsIgnoreCase("NA") && !passTicketModel.getPaymentMode().equalsIgnoreCase("0")) {
            cancelledPassesItemBinding.tvPaymentModeValue.setText(passTicketModel.getPaymentMode());
        } else {
            cancelledPassesItemBinding.llPaymentMode.setVisibility(View.GONE);
        }
    }

    /**
     * The icons are loaded first because showCancelled and showRefund read them. Called before
     * that, they would set null drawables.
     */
    @SuppressLint("SetTextI18n")
    public final void bind(Context context, PassTicketModel passTicketModel) {
        this.successIcon = ContextCompat.getDrawable(context, R.drawable.ic_round_check_circle);
        this.failureIcon = ContextCompat.getDrawable(context, R.drawable.ic_round_cancel);
        try {
            // This position is both what the click listener later stores in expandedOtherPosition and what is compared
            // with expandedOtherPosition now. A rebind after notifyItemChanged therefore shows the row collapsed or
            // expanded to match expandedOtherPosition.
            int position = this.getAdapterPosition();
            boolean expanded = position == QrPassActivity.expandedOtherPosition;
            // Type 9 shows only the cancellation. Every other type goes through showRefund, which
            // draws the cancellation first and adds the refund steps on top.
            if (passTicketModel.getPassTicketType() == 9) {
                this.showCancelled(context, passTicketModel);
            } else {
                this.showRefund(context, passTicketModel);
            }
            this.binding.tvFrom.setText(AppUtils.getProductDisplayName(passTicketModel.getProductId()));
            this.binding.tvTotalFare.setText("₹ " + passTicketModel.getTotalFare());
            this.binding.tvPurchasedOnValue.setText(AppUtils.formatDateWithLocale(passTicketModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            OtherPassViewHolder.bindPaymentDetails(passTicketModel, this.binding);
            this.binding.clPass.setSelected(expanded);
            this.binding.expandableLayout.setExpanded(expanded, false);
            AppUtils.rotateArrow(this.binding.ivCollapseExpand, expanded);
            this.binding.clPass.setOnClickListener(new OtherPassClickListener(this, position));
        } catch (Exception exception) {
            ErrorLogger.log();
        }
    }

    /**
     * Draws the first step: refund and transaction ids, a green check on the request icon, and the
     * cancelled-on time.
     */
    @SuppressLint("SetTextI18n")
    public final void showCancelled(Context context, PassTicketModel passTicketModel) {
        this.binding.tvRefundIdValue.setText(passTicketModel.getRefundId());
        this.binding.tvInfo.setText(R.string.cancellation_initiated);
        this.binding.tvTransactionIdValue.setText(passTicketModel.getTransactionId());
        this.binding.ivRefundRequested.setImageDrawable(this.successIcon);
        ImageView imageView = this.binding.ivRefundRequested;
        Resources resources = context.getResources();
        int colorGreen = R.color.colorGreen;
        imageView.setColorFilter(resources.getColor(colorGreen), PorterDuff.Mode.SRC_ATOP);
        this.binding.tvRefundRequestedOn.setText(AppUtils.formatDateWithLocale(passTicketModel.getCancelledOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
    }

    /**
     * showCancelled must run first. It sets infoText, which is then replaced with pass_cancelled,
     * while the ids and icon it sets stay.
     */
    public final void showRefund(Context context, PassTicketModel passTicketModel) {
        this.showCancelled(context, passTicketModel);
        this.binding.tvInfo.setText(R.string.pass_cancelled);
        binding.ivRefundInitiated.setImageDrawable(successIcon);
        binding.viewLine2.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
        binding.tvRefundInitiatedOn.setText(AppUtils.formatDateWithLocale(passTicketModel.getRefundApprovedOn(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss"));
        binding.tvRefundAmount.setVisibility(View.VISIBLE);
        // Amounts are stored in hundredths and joined as plain doubles, so 2550 shows as "₹ 25.5"
        // and 2500 as "₹ 25.0". A null amount or charge throws here.
        binding.tvRefundAmount.setText(context.getString(R.string.refundable_amount_and_fees,"₹ "+ passTicketModel.getRefundAmount().doubleValue() / 100.0, "₹ "+ passTicketModel.getRefundCharges().doubleValue() / 100.0));
        // Status 2 or 4 shows failure in red. Status 3 shows success in green and colors the third
        // line. Every other value shows pending and changes only the status text. default sits
        // between the cases, but case 3 ends the switch, so nothing falls into it.
        switch (passTicketModel.getRefundStatus()) {
            case 2:
            case 4: {
                TextView textView = binding.tvRefundStatus;
                textView.setText(R.string.refund_failed);
                binding.ivRefundStatus.setImageDrawable(this.failureIcon);
                binding.ivRefundStatus.setColorFilter(context.getResources().getColor(R.color.colorRed), PorterDuff.Mode.SRC_ATOP);
                binding.tvRefundStatusOn.setVisibility(View.VISIBLE);
                binding.tvRefundStatusOn.setText(AppUtils.formatDateWithLocale(passTicketModel.getRefundedOn(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss"));
                binding.tvRefundFailedMessage.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                binding.tvRefundStatus.setText(R.string.refund_pending);
                break;
            }
            case 3: {
                binding.tvRefundStatus.setText(R.string.refund_success);
                binding.ivRefundStatus.setImageDrawable(this.successIcon);
                ImageView imageView = binding.ivRefundStatus;
                Resources resources = context.getResources();
                int colorGreen = R.color.colorGreen;
                imageView.setColorFilter(resources.getColor(colorGreen), PorterDuff.Mode.SRC_ATOP);
                binding.tvRefundStatusOn.setVisibility(View.VISIBLE);
                binding.tvRefundStatusOn.setText(AppUtils.formatDateWithLocale(passTicketModel.getRefundedOn(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss"));
                binding.viewLine3.setBackgroundColor(context.getResources().getColor(colorGreen));
            }
        }
    }
}
