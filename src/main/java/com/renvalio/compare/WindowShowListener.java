/*
 * Dialog show listener that reads RedeemAmountSheet.DEFAULT when the dialog is shown.
 */
package com.renvalio.compare;

import android.content.DialogInterface;

public final class WindowShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        int i = RedeemAmountSheet.DEFAULT;
    }
}
