/*
 * Routes a click on the QR pass screen's back control to the activity's onBackPressed, so it acts
 * like the system back button.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class QrPassBackClickListener implements View.OnClickListener{

    public final QrPassActivity activity;

    public QrPassBackClickListener(QrPassActivity qrPassActivity) {
        this.activity = qrPassActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
