/* Stand-in for the payment gateway SDK's progress dialog (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class PayUProgressDialog extends Dialog {
    public PayUProgressDialog(Context context, View dialogView) {
        super(context);
        setContentView(dialogView != null ? dialogView : new ProgressBar(context));
    }

    /** Applies the default look when no custom view was given. */
    public void setPayUDialogSettings(Activity activity) {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
