/* Stand-in for the payment gateway SDK's UPI logger (billing SDK, not served): the members its callers use. */
package com.payu.upisdk.util;

public final class a {
    public static void a(String message) {
        android.util.Log.d("PAYU", message);
    }
}
