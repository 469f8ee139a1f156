/* Stand-in for the payment gateway SDK's card tenure handler (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.payu.ui.viewmodel.c;

public class d {
    public c a;
    public TextView b;
    public EditText c;
    public View e_3;
    public ImageView f;
    public View g;
    public View j;
    public String k;
}
