/*
 * Cancels the given AlertDialog when the attached view is clicked; both branches of the mode
 * switch call cancel, so the mode does not change what happens.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogCancelClickListener(androidx.appcompat.app.AlertDialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // cancel rather than dismiss, so a cancel listener on the dialog, if set, also
                // runs.
                this.dialog.cancel();
                return;
            default:
                this.dialog.cancel();
                return;
        }
    }
}
