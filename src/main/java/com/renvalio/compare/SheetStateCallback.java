package com.renvalio.compare;

import android.view.View;

import com.renvalio.compare.rewards.RewardBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a reward sheet open: while the user drags it, the fragment is flagged and the sheet's
 * state is reset.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final RewardBottomSheet fragment;
    public final BottomSheetBehavior<?> behavior;

    public SheetStateCallback(RewardBottomSheet fragment, BottomSheetBehavior<?> behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View view, int i) {

        // Dragging the sheet puts it back to the expanded state
        if (i == BottomSheetBehavior.STATE_DRAGGING) {
            // wasDragged stays true once set, because nothing here resets it.
            this.fragment.wasDragged = true;
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View view, float f) {
    }
}
