/* Stand-in for the payment gateway SDK's progress dialog (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class PayUProgressDialog extends Dialog {
    public final Object owner;

    public PayUProgressDialog(Context context, View dialogView, boolean cancelable, Object owner) {
        super(context);
        this.owner = owner;
        setCancelable(cancelable);
        setContentView(dialogView != null ? dialogView : new ProgressBar(context));
    }
}
