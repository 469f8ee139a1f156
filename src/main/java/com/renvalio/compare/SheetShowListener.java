/*
 * Configures a bottom sheet dialog each time it is shown, with the behaviour chosen by kind. Kind
 * 0 treats the target as a StoreDetailBottomSheet: it sizes the sheet container to the display
 * height minus 110 pixels, expands it and attaches a BottomSheetStateCallback. Any other kind
 * treats the target as the BottomSheetDialog itself, expands its sheet and makes the window resize
 * for the soft keyboard.
 */
package com.renvalio.compare;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;

    public SheetShowListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                StoreDetailBottomSheet storeDetailBottomSheet = (StoreDetailBottomSheet) this.target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                int defaultStyle = StoreDetailBottomSheet.DEFAULT_STYLE;
                // design_bottom_sheet is the Material library's sheet container.
                // BottomSheetBehavior.from reads the behaviour from its layout params.
                View findViewById = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((FrameLayout) findViewById);
                ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Context context = storeDetailBottomSheet.getContext();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Example: a 2000-pixel-tall display gives a 1890-pixel sheet, leaving 110 pixels
                // above it.
                int sheetHeight = displayMetrics.heightPixels - 110;
                if (layoutParams != null) {
                    layoutParams.height = sheetHeight;
                }
                findViewById.setLayoutParams(layoutParams);
                // Expanding right away opens the resized sheet at full height instead of its peek
                // height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.addBottomSheetCallback(new BottomSheetStateCallback(behavior));
                return;
            default:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                int fragmentConstant = com.payu.ui.view.fragments.olw.c.I;
                View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    // ADJUST_RESIZE shrinks the window when the keyboard opens, so input fields in
                    // the sheet stay visible.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    return;
                }
                return;
        }
    }
}
