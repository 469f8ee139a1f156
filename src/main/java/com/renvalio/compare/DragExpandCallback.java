/*
 * Bottom sheet callback that keeps a sheet expanded: as soon as the user starts dragging, it sets
 * the sheet back to expanded. Slide offsets are ignored.
 */
package com.renvalio.compare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DragExpandCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<?> sheet;

    public DragExpandCallback(BottomSheetBehavior<?> sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int state) {
        if (state == BottomSheetBehavior.STATE_DRAGGING) {
            this.sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
