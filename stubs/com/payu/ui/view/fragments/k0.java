/* Stand-in for the payment gateway SDK's card entry screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.payu.ui.viewmodel.c;

public class k0 extends Fragment {
    public c I;
    public EditText t_2;
    public EditText x;

    /** Submits the card form. */
    public void b() {
    }
}
