/*
 * Expands the TermsOfUseDialog sheet when its dialog appears, by passing the dialog and the
 * fragment's activity to UiUtils.expandBottomSheet. A detached fragment has no activity and is
 * skipped. The dialog must be a BottomSheetDialog or the cast throws ClassCastException.
 */
package com.renvalio.compare;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.renvalio.compare.utils.UiUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetShowListener2 implements DialogInterface.OnShowListener {

    public final TermsOfUseDialog fragment;

    public SheetShowListener2(TermsOfUseDialog fragment) {
        this.fragment = fragment;
    }

    public void onShow(DialogInterface dialogInterface) {

        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        TermsOfUseDialog termsOfUseDialog = this.fragment;
        int access_requestCode = TermsOfUseDialog.requestCode;
        FragmentActivity activity = termsOfUseDialog.getActivity();
        if (activity != null) {
            UiUtils.expandBottomSheet(dialog, activity);
        }
    }

}
