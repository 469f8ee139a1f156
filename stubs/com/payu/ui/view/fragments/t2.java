/* Stand-in for the payment gateway SDK's bank list screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import com.payu.ui.viewmodel.u;

public class t2 extends Fragment {
    public u B;
}
