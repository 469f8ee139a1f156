/*
 * Cancels the given dialog on click; TopUpScreen attaches it to the No button of its delete-card
 * confirmation.
 */
package com.zenneto.nammametro.Activity;

import android.app.Dialog;
import android.view.View;

public final class CardDeleteCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public CardDeleteCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
