/* Stand-in for the payment gateway SDK's SMS consent receiver (billing SDK, not served): the members its callers use. */
package com.payu.otpparser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class b extends BroadcastReceiver {
    public final OtpHandler a;

    public b(OtpHandler handler) {
        this.a = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
