/* Stand-in for the payment gateway SDK's UPI entry screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

public class n1 extends Fragment {
    public com.payu.ui.viewmodel.o u;

    public void j(boolean show) {
    }
}
