/*
 * Runs when the scratch card bottom sheet dialog is shown. It sizes the sheet container from the
 * screen height, opens the sheet fully expanded and registers a drag callback on its behaviour.
 */
package com.renvalio.compare.rewards;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvalio.compare.DragExpandCallback;
import com.renvalio.compare.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final ScratchCardBottomSheet fragment;

    public BottomSheetShowListener(ScratchCardBottomSheet scratchCardBottomSheet) {
        this.fragment = scratchCardBottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int defaultStyle = ScratchCardBottomSheet.DEFAULT_STYLE;
        // This cast requires the dialog to be a BottomSheetDialog, and the context cast below
        // requires the fragment's context to be an Activity.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(ViewIds.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.fragment.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Sheet height is the screen height minus 200 px.
        int sheetHeight = displayMetrics.heightPixels - 200;
        // For example, a 2000 px tall display gives the sheet a height of 1800 px.
        if (layoutParams != null) {
            layoutParams.height = sheetHeight;
        }
        // Assigning the params back requests a new layout, so the height change takes effect.
        frameLayout.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new DragExpandCallback(behavior));
        // With the collapsed state skipped, hiding the sheet goes straight from expanded to
        // hidden.
        behavior.setSkipCollapsed(true);
    }
}
