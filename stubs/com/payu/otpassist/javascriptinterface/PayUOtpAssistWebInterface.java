/* Stand-in for the payment gateway SDK's OTP assist web bridge (billing SDK, not served): the members its callers use. */
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;

public class PayUOtpAssistWebInterface {
    public Activity f;

    /** Closes the web page. */
    public void a() {
        if (f != null) {
            f.finish();
        }
    }
}
