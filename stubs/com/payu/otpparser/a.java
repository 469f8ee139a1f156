/* Stand-in for the payment gateway SDK's OTP reader logger (billing SDK, not served): the members its callers use. */
package com.payu.otpparser;

public final class a {
    public static void a(String message) {
        android.util.Log.d("PAYU", message);
    }
}
