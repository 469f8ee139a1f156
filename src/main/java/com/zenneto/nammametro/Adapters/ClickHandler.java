/*
 * Handles two kinds of click, chosen by kind. Kind 0 toggles a pass in PassesAdapter and records
 * it on the QrPassPurchaseActivity. Any other kind closes a dialog and then acts on the Context
 * according to position. target and extra are untyped, so their types must match the kind they
 * were built for.
 */
package com.zenneto.nammametro.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenneto.nammametro.Activity.QrPassPurchaseActivity;
import com.zenneto.nammametro.Activity.RegisterScreen;
import com.zenneto.nammametro.Models.PassesModel;
import com.zenneto.nammametro.Utils.AppUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object extra;

    public ClickHandler(int position, int kind, Object target,
                        Object extra) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Toggles the selected pass
                PassesAdapter passesAdapter = (PassesAdapter) this.target;
                int pos = this.position;
                PassesModel passesModel = (PassesModel) this.extra;
                // Tapping the position that is already selected sets both indices to -1; any other
                // tap moves both to pos. The whole list is then rebound, and selectedPass is set
                // to this pass in either branch.
                if (passesAdapter.selectedPosition == pos) {
                    passesAdapter.selectedPosition = -1;
                    passesAdapter.checkedPosition = -1;
                } else {
                    passesAdapter.selectedPosition = pos;
                    passesAdapter.checkedPosition = pos;
                }
                passesAdapter.notifyDataSetChanged();
                ((QrPassPurchaseActivity) passesAdapter.listener).selectedPass = passesModel;
                break;
            }
            default: {
                // Dismisses the dialog, then closes the screen or opens registration
                Dialog dialog = (Dialog) this.target;
                int pos = this.position;
                Context context = (Context) this.extra;
                // The pending AppUtils.runnable is removed only when both it and AppUtils.handler
                // are set, so it cannot run after the dialog closes.
                if (!(AppUtils.handler == null || AppUtils.runnable == null)) {
                    AppUtils.handler.removeCallbacks(AppUtils.runnable);
                }
                dialog.dismiss();
                // Position 1 finishes the screen, which needs context to be an Activity, and
                // position 3 opens RegisterScreen. Any other value only dismisses the dialog, e.g.
                // position 2 leaves the screen as it is.
                if (pos != 1) {
                    if (pos == 3) {
                        context.startActivity(new Intent(context, RegisterScreen.class));
                    }
                } else {
                    ((Activity) context).finish();
                }
                break;
            }
        }
    }
}
