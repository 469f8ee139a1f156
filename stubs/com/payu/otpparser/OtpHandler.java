/* Stand-in for the payment gateway SDK's OTP reader handler (billing SDK, not served): the members its callers use. */
package com.payu.otpparser;

import android.app.Activity;
import android.content.BroadcastReceiver;

public class OtpHandler {
    public Activity a_4;
    /** The SMS receiver, once registered. */
    public BroadcastReceiver c_3;
}
