/*
 * Dismiss listener that sends the user back to the home screen whenever the dialog is dismissed.
 * It starts HomeScreen, sets the app language to English through the fragment, and finishes the
 * current activity.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenneto.nammametro.Utils.AppUtils;

public final class EnterDeleteOtpDismissListener implements DialogInterface.OnDismissListener {

    public final Activity activity;

    public final EnterDeleteOtpFragment fragment;

    public EnterDeleteOtpDismissListener(EnterDeleteOtpFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EnterDeleteOtpFragment fragment = this.fragment;
        Activity activity = this.activity;
        // getClass() throws NullPointerException if no fragment was given, before anything is
        // started.
        fragment.getClass();
        Intent intent = new Intent(activity, HomeScreen.class);
        // Start the home screen on a fresh back stack
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        AppUtils.setAppLanguage(fragment, "en");
        activity.finish();
    }
}
