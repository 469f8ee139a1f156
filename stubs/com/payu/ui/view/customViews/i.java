/* Stand-in for the payment gateway SDK's proceed button holder (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.customViews;

import android.view.View;

public class i {
    public View.OnClickListener f;
    public View.OnClickListener e_3;
}
