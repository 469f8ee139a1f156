/*
 * Click listener that answers any click by calling onBackPressed on the held ticket details
 * activity, so the view behaves like pressing back.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class BackClickListener2 implements View.OnClickListener {

    public final QrTicketDetailsActivitySingleTicket ticketActivity;

    public BackClickListener2(QrTicketDetailsActivitySingleTicket activity) {
        ticketActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        ticketActivity.onBackPressed();
    }
}
