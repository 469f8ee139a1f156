/*
 * Binds a pass to its row: it shows the product name and fare, then compares the current time with
 * the pass's validity window to decide whether the action button stays usable. Expired or
 * not-yet-valid passes get a disabled grey button and the ended text, and the rest show the
 * valid-till text. Each bind also stores the pass expiry in the session manager under the
 * transaction id and installs a fresh click listener.
 */
package com.zenneto.nammametro.Viewholders.ActiveTickets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Adapters.ActiveTicketsAdapter;
import com.zenneto.nammametro.Adapters.ClickRouter;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.UnusedPassItemBinding;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.Date;

import org.json.JSONObject;

public final class PassTicketViewHolder extends RecyclerView.ViewHolder {
     public final UnusedPassItemBinding binding;
    /**
     * Captured once at construction, before any bind can grey the button, so recycled holders can
     * get the layout's tint back.
     */
    private final ColorStateList defaultActionTint;

    public PassTicketViewHolder(UnusedPassItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        this.defaultActionTint = binding.actionButton.getBackgroundTintList();
    }

    @SuppressLint("SetTextI18n")
    public final void bindPassTicket(PassTicketModel passTicket, Context context, ActiveTicketsAdapter.PassClickListener listener) {
        binding.fromText.setText(AppUtils.getProductDisplayName(passTicket.getProductId()));
        binding.fareText.setText("\u20B9 " + passTicket.getTotalFare());
        Date currentDate = new Date();
        // Both validity strings use the yyyyMMddHHmmss layout and are shown again in dd-MM-yyyy
        // HH:mm:ss form.
        Date startDate = AppUtils.parseDateWithFormat(passTicket.getValidFrom(), "yyyyMMddHHmmss");
        Date endDate = AppUtils.parseDateWithFormat(passTicket.getValidTill(), "yyyyMMddHHmmss");

        // Determine the state and update the UI accordingly
        binding.actionButton.setEnabled(true);
        // Reset to usable on every bind because a recycled holder may still hold the disabled
        // state from an earlier pass.
        binding.actionButton.setClickable(true);
        // The button's setBackgroundColor tints its own background, and it skips a tint list it
        // already holds: cleared first, then the layout's tint again.
        binding.actionButton.setBackgroundTintList(null);
        binding.actionButton.setBackgroundTintList(defaultActionTint);
        // The four checks below disable the button and show the ended text: a window that ends
        // before it starts, a start still in the future, an end already past, or now equal to both
        // the start and the end.
        if (endDate.before(startDate)) {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setClickable(false);
            binding.actionButton.setBackgroundColor(Color.GRAY);
            binding.toText.setText(context.getString(R.string.pass_ended, AppUtils.formatDateWithLocale(passTicket.getValidTill(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss")));
        } else if (currentDate.before(startDate)) {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setClickable(false);
            binding.actionButton.setBackgroundColor(Color.GRAY);
            binding.toText.setText(context.getString(R.string.pass_ended, AppUtils.formatDateWithLocale(passTicket.getValidTill(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss")));
        } else if (currentDate.after(endDate)) {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setClickable(false);
            binding.actionButton.setBackgroundColor(Color.GRAY);
            binding.toText.setText(context.getString(R.string.pass_ended, AppUtils.formatDateWithLocale(passTicket.getValidTill(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss")));
        } else if (currentDate.equals(startDate) && currentDate.equals(endDate)) {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setClickable(false);
            binding.actionButton.setBackgroundColor(Color.GRAY);
            binding.toText.setText(context.getString(R.string.pass_ended, AppUtils.formatDateWithLocale(passTicket.getValidTill(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss")));
        } else if (currentDate.equals(startDate) && currentDate.before(endDate)) {
            // The remaining three branches all give the same valid-till text and keep the button
            // active. For example, with a start at 10:00, an end at 18:00 and now at 12:00, no
            // earlier test matches and the final else runs.
            binding.toText.setText(context.getString(R.string.pass_valid_till, AppUtils.formatDateWithLocale(passTicket.getValidTill(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss")));
        } else if (currentDate.equals(startDate)) {
            binding.toText.setText(context.getString(R.string.pass_valid_till, AppUtils.formatDateWithLocale(passTicket.getValidTill(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss")));
        } else {
            binding.toText.setText(context.getString(R.string.pass_valid_till, AppUtils.formatDateWithLocale(passTicket.getValidTill(),"dd-MM-yyyy HH:mm:ss","yyyyMMddHHmmss")));
        }
        // Any failure in building or saving the expiry record is logged and does not stop the
        // bind.
        try {
            final JSONObject locationData = new JSONObject();
            locationData.put("Expiry", passTicket.getValidTill());
            ApplicationClass.sessionManager.saveTicketData(locationData,passTicket.getTransactionId());
        } catch (Exception e) {
            ErrorLogger.logError();
        }
        // Set on each bind, which replaces the listener from any earlier pass bound to this
        // recycled holder.
        binding.actionButton.setOnClickListener(new ClickRouter(listener,1,passTicket));
    }
}
