/* Stand-in for the payment gateway SDK's PAN field handler (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

public class q {
    public View b;
    public View c;
    public View d;
    public TextView f;
}
