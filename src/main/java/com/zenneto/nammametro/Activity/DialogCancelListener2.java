/*
 * Cancels the held AlertDialog when the bound view is clicked. Type 0 and every other type do the
 * same thing, so the type value does not change the behaviour.
 */
package com.zenneto.nammametro.Activity;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener2 implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int type;

    public DialogCancelListener2(androidx.appcompat.app.AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Dialog dialog = this.dialog;
                // cancel() dismisses the dialog and also fires its cancel listener, if one is set.
                dialog.cancel();
                return;
            default:
                Dialog dialog2 = this.dialog;
                dialog2.cancel();
                return;
        }
    }
}
