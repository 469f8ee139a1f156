/*
 * Forwards a click on the QR tickets screen's back control to onBackPressed, giving it the same
 * effect as the system back button.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class QrTicketsBackClickListener implements View.OnClickListener {

    public final QrTicketsActivity activity;

    public QrTicketsBackClickListener(QrTicketsActivity qrTicketsActivity) {
        this.activity = qrTicketsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
