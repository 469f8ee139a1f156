/* Stand-in for the payment gateway SDK's card fields handler (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

public class s {
    public TextView f_3;
    public TextView d_3;

    /** Shows or hides the field error. */
    public void a(boolean show) {
        if (d_3 != null) {
            d_3.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
