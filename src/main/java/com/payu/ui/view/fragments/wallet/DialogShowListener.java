/*
 * Once its dialog is shown, finds the Material bottom sheet container, calls D(3) on that view's
 * BottomSheetBehavior, and passes a fixed soft input mode to the dialog's window. Each step is
 * skipped when its view or window is null.
 */
package com.payu.ui.view.fragments.wallet;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener
{
    public final BottomSheetDialog dialog;

    public DialogShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface ignored)
    {
        BottomSheetDialog sheet = dialog;
        View bs = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bs != null)
        {
            BottomSheetBehavior.from(bs).D(3);
        }
        Window window = sheet.getWindow();
        if (window != null)
        {
            window.setSoftInputMode(16);
        }
    }
}
