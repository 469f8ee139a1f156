/* Stand-in for the payment gateway SDK's EMI screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import com.payu.ui.viewmodel.b0;

public class f2 extends Fragment {
    public com.payu.ui.viewmodel.t B;
    public b0 w;
    public com.google.android.material.bottomsheet.BottomSheetDialogFragment K;
    public boolean Y;
}
