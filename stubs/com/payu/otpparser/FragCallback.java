/* Stand-in for the payment gateway SDK's OTP reader fragment callback (billing SDK, not served): the members its callers use. */
package com.payu.otpparser;

import android.content.Intent;

public interface FragCallback {
    /** Starts the consent screen for a result. */
    void onFragCallback(Intent intent, int requestCode);
}
