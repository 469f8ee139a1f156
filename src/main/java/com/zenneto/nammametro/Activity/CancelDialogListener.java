/*
 * Cancels the dialog given at construction whenever the clicked view fires, as used by
 * TopUpScreen's add-card cancel button.
 */
package com.zenneto.nammametro.Activity;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
