/* Stand-in for the payment gateway SDK's checkout screen (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.activities;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.payu.ui.viewmodel.b0;

public class CheckoutActivity extends AppCompatActivity {
    public b0 x_2;
    public EditText I;

    /** Shows or hides the loader. */
    public void D(boolean show) {
    }
    public static int J0;
    public long T;
    public String m0;
    public boolean n0;
    public EditText j0;
    public View t0;
    public View r0;
    public android.widget.TextView q0;
    public android.widget.TextView s0;
    public android.widget.TextView l0;
    public String inputText = "";
    public android.widget.TextView inputField;
    public android.widget.ImageView clearButton;
    public static int defaultValue;
    public android.app.Dialog A0;
}
