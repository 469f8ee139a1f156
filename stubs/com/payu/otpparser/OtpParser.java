/* Stand-in for the payment gateway SDK's OTP reader (billing SDK, not served): the members its callers use. */
package com.payu.otpparser;

import android.app.Activity;

public class OtpParser {
    private static OtpParser instance;

    public static OtpParser getInstance(Activity activity) {
        if (instance == null) {
            instance = new OtpParser();
        }
        return instance;
    }

    /** Stops listening for SMS. */
    public void lifeCycleOnDestroy() {
        instance = null;
    }
}
