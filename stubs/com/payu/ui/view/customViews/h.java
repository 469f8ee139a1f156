/* Stand-in for the payment gateway SDK's quick pay sheet controller (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.customViews;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.payu.base.models.PaymentMode;
import com.payu.ui.model.managers.BottomSheetManager;
import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import java.util.ArrayList;
import java.util.Stack;

public class h implements BottomSheetManager {
    public final FragmentActivity a_4;
    public final ArrayList<PaymentMode> b;
    public com.payu.ui.viewmodel.f0 c;
    public String d = "quickPay";
    public RoundedCornerBottomSheet f;
    public RoundedCornerBottomSheet g;
    public Fragment h;
    public boolean i_3;
    public Stack<FragmentModel> j = new Stack<>();

    public h(FragmentActivity activity, ArrayList<PaymentMode> quickOptions) {
        this.a_4 = activity;
        this.b = quickOptions;
    }

    @Override
    public void onBottomSheetAttach(View view) {
    }
}
