/*
 * Fills the expanded details of a completed pass row and picks its validity line.
 * bindPaymentDetails shows or hides the payment id, payment mode and used-on rows from the model's
 * strings. showValidity compares the current time with the pass's start and end times and sets
 * either an ended or a valid-till message. bindPassInfo and bindStatus only forward to these two.
 * PassItemClickListener reads the RecyclerView kept on the holder to refresh a row that loses its
 * expansion.
 */
package com.zenneto.nammametro.Viewholders.CompletedTickets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.UsedPassItemBinding;

import java.util.Date;

public final class CompletedPassViewHolder
        extends RecyclerView.ViewHolder {
    public final UsedPassItemBinding binding;
    /**
     * The list this row lives in; it must have an adapter by the time the expansion moves to
     * another row, or the click listener's requireNonNull throws NullPointerException.
     */
    public final RecyclerView recyclerView;

    public CompletedPassViewHolder(UsedPassItemBinding binding, RecyclerView recyclerView) {
        super(binding.rootView);
        this.binding = binding;
        this.recyclerView = recyclerView;
    }

    /**
     * "NA" in any field means no value, and "0" also means no value for payment mode and used-on
     * time; those layouts are hidden. Layouts whose field has a value are made visible. A null
     * field throws NullPointerException.
     */
    public static void bindPaymentDetails(PassTicketModel passTicketModel, UsedPassItemBinding usedPassItemBinding) {
        if (!passTicketModel.getPaymentId().equalsIgnoreCase("NA")) {
            usedPassItemBinding.paymentIdText.setText(passTicketModel.getPaymentId());
            usedPassItemBinding.paymentIdLayout.setVisibility(View.VISIBLE);
        } else {
            usedPassItemBinding.paymentIdLayout.setVisibility(View.GONE);
        }

        if (!passTicketModel.getPaymentMode().equalsIgnoreCase("NA") && !passTicketModel.getPaymentMode().equalsIgnoreCase("0")) {
            usedPassItemBinding.paymentModeText.setText(passTicketModel.getPaymentMode());
            usedPassItemBinding.paymentModeLayout.setVisibility(View.VISIBLE);
        } else {
            usedPassItemBinding.paymentModeLayout.setVisibility(View.GONE);
        }
        if (!passTicketModel.getUsedOn().equalsIgnoreCase("NA") && !passTicketModel.getUsedOn().equalsIgnoreCase("0")) {
            usedPassItemBinding.usedOnText.setText(AppUtils.formatDateWithLocale(passTicketModel.getUsedOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            usedPassItemBinding.usedOnLayout.setVisibility(View.VISIBLE);
        } else {
            usedPassItemBinding.usedOnLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Every branch formats the end time into the message, and only the string resource differs.
     * pass_ended is chosen when the end is before the start, when now is before the start, when
     * now is after the end, or when now equals both. Every other case, start ≤ now ≤ end with not
     * all three equal, gets pass_valid_till. For example, a pass that began yesterday and ends
     * tomorrow reaches the last else, while one that ended an hour ago stops at the after-end
     * check.
     */
    public final void showValidity(Context context, PassTicketModel passTicketModel) {
        Date date = new Date();
        Date validFrom = AppUtils.parseDateWithFormat(passTicketModel.getValidFrom(), "yyyyMMddHHmmss");
        Date validTill = AppUtils.parseDateWithFormat(passTicketModel.getValidTill(), "yyyyMMddHHmmss");
        if (validTill.before(validFrom)) {
            binding.toText.setText(context.getString(R.string.pass_ended, AppUtils.formatDateWithLocale(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
        } else {
            if (date.before(validFrom)) {
                binding.toText.setText(context.getString(R.string.pass_ended, AppUtils.formatDateWithLocale(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
            } else {
                if (date.after(validTill)) {
                    binding.toText.setText(context.getString(R.string.pass_ended, AppUtils.formatDateWithLocale(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
                } else {
                    // Date.equals compares exact milliseconds, so these equality branches match
                    // only when now falls on the very instant of the parsed times.
                    if (date.equals(validFrom) && date.equals(validTill)) {
                        binding.toText.setText(context.getString(R.string.pass_ended, AppUtils.formatDateWithLocale(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
                    } else {
                        if (date.equals(validFrom) && date.before(validTill)) {
                            binding.toText.setText(context.getString(R.string.pass_valid_till, AppUtils.formatDateWithLocale(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
                        } else {
                            if (date.equals(validFrom)) {
                                binding.toText.setText(context.getString(R.string.pass_valid_till, AppUtils.formatDateWithLocale(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
                            } else {
                                binding.toText.setText(context.getString(R.string.pass_valid_till, AppUtils.formatDateWithLocale(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only delegates, so the payment rows are all the pass info this binds.
     */
    public static void bindPassInfo(PassTicketModel passTicketModel, UsedPassItemBinding usedPassItemBinding) {
        bindPaymentDetails(passTicketModel, usedPassItemBinding);
    }

    public final void bindStatus(Context context, PassTicketModel passTicketModel) {
        showValidity(context, passTicketModel);
    }
}
