/* Stand-in for the payment gateway SDK's wallet load money sheet (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.olw;

import android.widget.EditText;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class c extends BottomSheetDialogFragment {
    public EditText A;
    public static int I;
}
