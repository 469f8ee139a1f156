/* Stand-in for the payment gateway SDK's card expiry handler (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.handlers;

import android.widget.EditText;
import com.payu.ui.viewmodel.c;

public class k {
    public c a;
    public EditText c;
}
