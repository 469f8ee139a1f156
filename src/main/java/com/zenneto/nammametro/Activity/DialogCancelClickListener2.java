/*
 * Cancels the held AlertDialog on click; both branches do the same, so the value of type does not
 * change the behaviour.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogCancelClickListener2 implements View.OnClickListener {
    public final int type;

    public final AlertDialog dialog;

    public DialogCancelClickListener2(AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // cancel, unlike dismiss, also fires the dialog's cancel listener before it
                // closes.
                this.dialog.cancel();
                return;
            }
            default: {
                this.dialog.cancel();
                return;
            }
        }
    }
}
