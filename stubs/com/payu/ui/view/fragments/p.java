/* Stand-in for the payment gateway SDK's checkout options screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import com.payu.ui.viewmodel.b0;

public class p extends Fragment {
    public b0 t;
    public String U;
}
