/*
 * Click listener that forwards each click, together with the clicked view, to the ticket
 * activity's static onDetailsClicked handler.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class TicketDetailsClickListener implements View.OnClickListener {

    public final QrTicketDetailsActivitySingleTicket ticketActivity;

    public TicketDetailsClickListener(QrTicketDetailsActivitySingleTicket activity) {
        ticketActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        QrTicketDetailsActivitySingleTicket.onDetailsClicked(ticketActivity, view);
    }
}
