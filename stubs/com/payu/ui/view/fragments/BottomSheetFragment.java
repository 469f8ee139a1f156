/* Stand-in for the payment gateway SDK's bottom sheet holder (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetFragment extends Fragment {
    /** The sheet, once created. */
    public BottomSheetDialogFragment bottomSheet;
}
