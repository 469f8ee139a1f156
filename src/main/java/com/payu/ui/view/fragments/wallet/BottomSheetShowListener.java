/*
 * Once its bottom sheet dialog is shown, opens the sheet fully expanded and sets the window's soft
 * input mode. Each step is skipped when its view or window is null.
 */
package com.payu.ui.view.fragments.wallet;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener
{
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface ignored)
    {
        BottomSheetDialog sheet = dialog;
        // The Material container view is looked up at show time, when the dialog's content exists,
        // and its behavior is then switched to the expanded state.
        View bs = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bs != null) BottomSheetBehavior.from(bs).setState(BottomSheetBehavior.STATE_EXPANDED);

        Window window = sheet.getWindow();
        // The window resizes when the keyboard opens.
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
