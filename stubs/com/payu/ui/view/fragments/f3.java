/* Stand-in for the payment gateway SDK's card list screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.payu.ui.viewmodel.a;
import com.payu.ui.viewmodel.b0;

public class f3 extends Fragment {
    public a t_2;
    public TextView A;
    public String K;
    public b0 s;
    public com.payu.ui.model.widgets.RoundedCornerBottomSheet H;
}
