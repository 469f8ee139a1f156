/* Stand-in for the payment gateway SDK's payment button sheet (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentManager;

public class d {
    public FragmentManager a_4;
    /** The tag of the fragment that shows the button. */
    public String b;
    public View t;
    public View g_3;
    public View o;
    public ProgressBar f_3;
    public ProceedListener E;

    /** Receives the proceed tap. */
    public interface ProceedListener {
        void onClick(View view, d sheet);
    }

    /** Hides the error text. */
    public void b() {
    }
    public com.payu.base.models.PaymentOption P;
    public android.widget.CompoundButton w;
    public View.OnClickListener F;
    public kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> G;

    /** Closes the sheet that shows the button. */
    public void handleBottomSheetClose() {
    }
}
