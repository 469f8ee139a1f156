package com.renvalio.compare.rewards;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs on every layout pass and resets the height each time. If the dialog or the sheet view is
 * missing, the pass is skipped.
 */
public final class BottomSheetExpandListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RewardBottomSheet fragment;

    public BottomSheetExpandListener(RewardBottomSheet rewardBottomSheet) {
        this.fragment = rewardBottomSheet;
    }

    @Override
    public final void onGlobalLayout() {
        View findViewById;
        RewardBottomSheet rewardBottomSheet = this.fragment;
        int defaultStyle = RewardBottomSheet.DEFAULT_STYLE;
        Dialog dialog = rewardBottomSheet.getDialog();
        // Stretches the bottom sheet to the full parent height.
        if (dialog != null && (findViewById = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)) != null) {
            // It is set in place and takes effect on the next layout.
            findViewById.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
