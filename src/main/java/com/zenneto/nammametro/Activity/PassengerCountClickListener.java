/*
 * Shows an info dialog that tells how many passengers the ticket covers.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

public final class PassengerCountClickListener implements View.OnClickListener {
   public final QrTicketDetailsActivitySingleTicket ticket;

   public PassengerCountClickListener(QrTicketDetailsActivitySingleTicket ticket) {
      this.ticket = ticket;
   }

   @Override
   public void onClick(View v) {
      int passengerCount = this.ticket.ticket.getPassengerCount();
      // The count is passed as the format argument in string form, so a ticket for 3 passengers
      // fills the placeholder with "3".
      String msg = this.ticket.getString(R.string.payment_success_multiple_passengers, new Object[]{"" + passengerCount});
      AppUtils.showDialogOnMainThread(R.drawable.info, View.GONE, 0, this.ticket, msg, UiTexts.ok, UiTexts.close);
   }
}
