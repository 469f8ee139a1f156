/*
 * Wraps a context and two button labels in a Runnable. When run, it passes them to
 * AppUtils.showDialogOnMainThread with the allowed icon and the recharge-success message.
 */
package com.zenneto.nammametro.Utils;

import android.content.Context;
import android.view.View;

import com.zenneto.nammametro.R;

/**
 * Shows that a card recharge went through, with the given button texts.
 */
public final class SuccessDialogRunnable implements Runnable {
    public final Context context;
    public final String positiveText;
    public final String negativeText;

    public SuccessDialogRunnable(Context context, String positiveText, String negativeText) {
        this.context = context;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    @Override
    public void run() {
        // The message is resolved from the stored context when run() executes, not when the object
        // is built. View.GONE and 0 are passed to AppUtils unchanged.
        AppUtils.showDialogOnMainThread(R.drawable.allowed, View.GONE, 0, context,
                context.getString(R.string.ui_recharge_success), positiveText, negativeText);
    }
}
