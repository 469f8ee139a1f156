/*
 * Reacts to a bottom sheet being shown, with kind choosing the sheet. 0 expands a
 * SendGcBottomSheet through UiUtils.expandBottomSheet when its activity is attached. Any other
 * value sizes a RewardBottomSheet to the screen height minus 110 pixels, expands it, and keeps it
 * expanded through SheetStateCallback. The stored fragment must be the subclass its kind expects,
 * or the cast throws ClassCastException.
 */
package com.renvalio.compare;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.renvalio.compare.rewards.RewardBottomSheet;
import com.renvalio.compare.utils.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    public final int kind;
    public final BottomSheetDialogFragment dialog;

    public DialogShowListener2(BottomSheetDialogFragment dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (kind) {

            case 0:

                BottomSheetDialog dialog0 = (BottomSheetDialog) dialogInterface;
                SendGcBottomSheet sendGcBottomSheet = (SendGcBottomSheet) this.dialog;
                FragmentActivity activity2 = sendGcBottomSheet.getActivity();
                if (activity2 != null) {
                    UiUtils.expandBottomSheet(dialog0, activity2);
                }

                break;

            default:

                RewardBottomSheet rewardBottomSheet = (RewardBottomSheet) dialog;

                // design_bottom_sheet is the sheet container inside the dialog.
                // BottomSheetBehavior.from throws IllegalArgumentException if that view carries no
                // BottomSheetBehavior.
                FrameLayout frameLayout = (FrameLayout) rewardBottomSheet.bottomSheetDialog.findViewById(ViewIds.design_bottom_sheet);
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(frameLayout);

                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                Integer height = null;
                Context context = rewardBottomSheet.getContext();
                if (context != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    // The context is cast to Activity, so a sheet whose context is not an Activity
                    // throws here.
                    Activity activity = (Activity) context;
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // For example, a 2340-pixel-tall display gives a sheet height of 2230 pixels.
                    height = displayMetrics.heightPixels - 110;
                }
                // If the sheet has no context, height stays null and the layout params keep their
                // old height.
                if (layoutParams != null && height != null) {
                    layoutParams.height = height;
                }
                frameLayout.setLayoutParams(layoutParams);


                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                behavior.addBottomSheetCallback(new SheetStateCallback(rewardBottomSheet, behavior));

                break;
        }

    }

}
