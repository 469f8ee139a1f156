/*
 * Closes the wrapped dialog when the attached view is clicked, using dismiss, so a cancel listener
 * on the dialog is not notified.
 */
package com.zenneto.nammametro.Activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

}
