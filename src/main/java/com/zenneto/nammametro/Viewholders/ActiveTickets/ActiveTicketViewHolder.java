/*
 * Fills one row of the active tickets list from a TicketModel. It sets the station names looked up
 * from their codes and the fare with a rupee sign. It picks start and end circle icons by
 * transaction status, puts a click handler on the action button, and writes a line of text about
 * when the ticket can be used. That text comes from day counts between now and the ticket's start
 * and end times, both parsed from yyyyMMddHHmmss strings. It is set by two if-chains in a row,
 * which between them handle a start count below zero, zero, one and above one.
 */
package com.zenneto.nammametro.Viewholders.ActiveTickets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.ClickDispatcher2;
import com.zenneto.nammametro.Adapters.ActiveTicketsAdapter2;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.UnusedTicketItemBinding;

import java.util.Date;

public final class ActiveTicketViewHolder extends RecyclerView.ViewHolder {
    public final UnusedTicketItemBinding binding;


    public ActiveTicketViewHolder(UnusedTicketItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    /**
     * Runs on every bind of a recycled row, so each view it touches is set again for the new
     * ticket; context supplies the drawables and strings.
     */
    @SuppressLint("SetTextI18n")
    public final void bind(TicketModel ticketModel, Context context, ActiveTicketsAdapter2.OnTicketClickListener onItemClickListener) {
        binding.fromText.setText(AppUtils.getStationNameByCode(ticketModel.getSrcName()));
        binding.toText.setText(AppUtils.getStationNameByCode(ticketModel.getDestName()));
        binding.fareText.setText("₹ " + ticketModel.getTotalFare());
        ticketModel.getPassengerCountModel();
        Drawable greenCircle = ContextCompat.getDrawable(context, R.drawable.active_dot_green);
        Drawable outlineCircle = ContextCompat.getDrawable(context, R.drawable.ic_outline_circle);
        Drawable halfFilledCircle = ContextCompat.getDrawable(context, R.drawable.ic_half_filled_circle);
        Boolean theme = AppConfig.enabledFlag;
        // Transaction status 6 shows the status text and fills the start circle green; any other
        // status hides the text and leaves both circles as outlines, so nothing from an earlier
        // ticket carries over.
        if (ticketModel.getTransactionStatus() == 6) {
            binding.endCircleIcon.setImageDrawable(outlineCircle);
            binding.startCircleIcon.setImageDrawable(greenCircle);
            binding.statusText.setVisibility(View.VISIBLE);
        } else {
            binding.statusText.setVisibility(View.GONE);
            binding.startCircleIcon.setImageDrawable(outlineCircle);
            binding.endCircleIcon.setImageDrawable(outlineCircle);
        }

        // The listener, the code 1 and this ticket are handed to ClickDispatcher2 on every bind,
        // replacing the handler a recycled row had before.
        binding.actionButton.setOnClickListener(new ClickDispatcher2(onItemClickListener, 1, ticketModel));

        // the validity text depends on how many days away the start and end of the ticket are
        int daysToStart = (int) AppUtils.daysBetween(new Date(), AppUtils.parseDateWithFormat(ticketModel.getValidFrom(), "yyyyMMddHHmmss"));
        // A start count of 0 makes the text about the ticket's end: an end count of 0 shows only
        // the time (hh:mm aa), 1 adds the date, and any other count shows the date with a 24-hour
        // time.
        if (daysToStart == 0) {
            int daysToEnd = (int) AppUtils.daysBetween(new Date(), AppUtils.parseDateWithFormat(ticketModel.getValidTill(), "yyyyMMddHHmmss"));
            if (daysToEnd == 0) {
                binding.detailsText.setText(context.getString(R.string.ticket_valid_till_today, AppUtils.formatDateWithLocale(ticketModel.getValidTill(), "hh:mm aa", "yyyyMMddHHmmss")));
            } else if (daysToEnd == 1) {
                binding.detailsText.setText(context.getString(R.string.ticket_valid_till_tommorow, AppUtils.formatDateWithLocale(ticketModel.getValidTill(), "dd-MM-yyyy hh:mm aa", "yyyyMMddHHmmss")));
            } else {
                binding.detailsText.setText(context.getString(R.string.ticket_valid_till, AppUtils.formatDateWithLocale(ticketModel.getValidTill(), "dd-MM-yyyy HH:mm", "yyyyMMddHHmmss")));
            }
        } else if (daysToStart == 1) {
            // A start count of 1 sets a fixed string with no date in it.
            binding.detailsText.setText(context.getString(R.string.ticket_can_be_used_tomorrow));
        }


        // This second chain runs after the first and computes the start count again: below 0 it
        // picks the end text just as above, and above 1 it shows the start date. For example, a
        // count of 3 does nothing in the first chain and lands here, formatting validFrom as
        // dd-MM-yyyy.
        if (((int) AppUtils.daysBetween(new Date(), AppUtils.parseDateWithFormat(ticketModel.getValidFrom(), "yyyyMMddHHmmss")) < 0)) {
            int daysToEnd = (int) AppUtils.daysBetween(new Date(), AppUtils.parseDateWithFormat(ticketModel.getValidTill(), "yyyyMMddHHmmss"));
            if (daysToEnd == 0) {
                binding.detailsText.setText(context.getString(R.string.ticket_valid_till_today, AppUtils.formatDateWithLocale(ticketModel.getValidTill(), "hh:mm aa", "yyyyMMddHHmmss")));
            } else if (daysToEnd == 1) {
                binding.detailsText.setText(context.getString(R.string.ticket_valid_till_tommorow, AppUtils.formatDateWithLocale(ticketModel.getValidTill(), "dd-MM-yyyy hh:mm aa", "yyyyMMddHHmmss")));
            } else {
                binding.detailsText.setText(context.getString(R.string.ticket_valid_till, AppUtils.formatDateWithLocale(ticketModel.getValidTill(), "dd-MM-yyyy HH:mm", "yyyyMMddHHmmss")));
            }
        } else if ((int) AppUtils.daysBetween(new Date(), AppUtils.parseDateWithFormat(ticketModel.getValidFrom(), "yyyyMMddHHmmss")) > 1) {
            // Counts of 0 and 1 match neither test here, so the text set by the first chain stays.
            binding.detailsText.setText(context.getString(R.string.ticket_can_be_used_on_date, AppUtils.formatDateWithLocale(ticketModel.getValidFrom(), "dd-MM-yyyy", "yyyyMMddHHmmss")));
        }
    }
}
