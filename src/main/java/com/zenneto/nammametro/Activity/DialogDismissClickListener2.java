/*
 * Closes an AlertDialog when the view it is attached to is clicked, with kind choosing between
 * cancel and dismiss.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;


/**
 * Click listener that cancels or dismisses the given dialog.
 */
public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissClickListener2(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 both cancel, which also notifies the dialog's cancel listener; any other
        // value only dismisses.
        switch (this.kind) {
            case 0:
                this.dialog.cancel();
                return;
            case 1:
                this.dialog.cancel();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
