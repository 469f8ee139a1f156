/* Stand-in for the payment gateway SDK's wallet details sheet (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.olw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.model.models.EnterMPinData;
import com.payu.ui.viewmodel.b0;

public class f extends BottomSheetDialogFragment {
    public static int N;
    public b0 s;
    public EnterMPinData t;
    public EditText u;
    public TextView v;
    public TextView w;
    public TextView z_2;
    public View E;
    public View F;
    public View G;
    public View H;
    public View I;
    public View J;
    public View K;
    public View L;
    public View M;
}
