/*
 * Holds a bottom sheet open: when the user starts dragging it, the callback puts the held behavior
 * straight back into STATE_EXPANDED, so it cannot be dragged shut.
 */
package com.renvalio.compare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<?> behavior;

    public BottomSheetStateCallback(BottomSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    /**
     * Slide progress is not used, because only state changes matter here.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only dragging triggers a call; every other state is ignored.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
