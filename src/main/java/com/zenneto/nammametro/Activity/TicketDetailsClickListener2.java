/*
 * Forwards each click, along with the clicked view, to the static handleDetailsClick of the ticket
 * details activity given at construction.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class TicketDetailsClickListener2 implements View.OnClickListener {
   public final QrTicketDetailsActivitySingleTicket ticket;

   public TicketDetailsClickListener2(QrTicketDetailsActivitySingleTicket ticket) {
      this.ticket = ticket;
   }

   @Override
   public void onClick(View v) {
      QrTicketDetailsActivitySingleTicket.handleDetailsClick(this.ticket, v);
   }
}
