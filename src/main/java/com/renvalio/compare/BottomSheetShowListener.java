/*
 * Expands the gift card bottom sheet once its dialog is shown, by passing the dialog and the
 * fragment's activity to UiUtils.expandBottomSheet. If the fragment is no longer attached,
 * getActivity returns null and the sheet stays as shown. The dialog must be a BottomSheetDialog or
 * the cast throws ClassCastException.
 */
package com.renvalio.compare;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.renvalio.compare.utils.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final GiftCardSheetFragment fragment;

    public BottomSheetShowListener(GiftCardSheetFragment fragment) {
        this.fragment = fragment;
    }

    public void onShow(DialogInterface dialogInterface) {

        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;

        GiftCardSheetFragment giftCardSheetFragment = this.fragment;
        int access_DEFAULT_VALUE = GiftCardSheetFragment.DEFAULT_VALUE;
        FragmentActivity activity = giftCardSheetFragment.getActivity();
        if (activity != null) {
            UiUtils.expandBottomSheet(dialog, activity);
        }
    }

}
