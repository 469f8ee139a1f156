/* Stand-in for the payment gateway SDK's OTP assist activity (billing SDK, not served): the members its callers use. */
package com.payu.otpassist;

import android.app.Dialog;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;

public class PayUOtpAssistActivity extends AppCompatActivity {
    public boolean A;
    public String C;
    public WebView x;
    public Dialog z;
}
