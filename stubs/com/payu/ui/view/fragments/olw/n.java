/* Stand-in for the payment gateway SDK's wallet PIN setup sheet (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.olw;

import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.model.models.SetMPinData;
import com.payu.ui.viewmodel.b0;

public class n extends BottomSheetDialogFragment {
    public static int P;
    public b0 s;
    public SetMPinData t;
    public TextView A;
    public EditText B;
    public EditText E;
    public TextView G;
    public TextView H;
}
