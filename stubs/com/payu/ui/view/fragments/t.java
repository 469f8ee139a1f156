/* Stand-in for the payment gateway SDK's saved cards screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.models.PaymentOption;

public class t extends Fragment {
    public com.payu.ui.viewmodel.n t;
    public OnDeleteSavedOptionListener s;
    public PaymentOption x;
}
