/* Stand-in for the payment gateway SDK's UPI apps screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

public class o1 extends Fragment {
}
