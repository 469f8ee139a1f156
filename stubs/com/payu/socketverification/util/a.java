/* Stand-in for the payment gateway SDK's callback state (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.util;

import com.payu.base.models.PayUApiResponse;
import kotlin.jvm.functions.Function1;

public final class a {
    public static PayUApiResponse c;
    public static Function1<Object, Object> f;
    public static com.payu.otpassist.listeners.PayUOtpAssistCallback g;

    /** Logs a debug line. */
    public static void e(String message) {
        android.util.Log.d("PAYU", message);
    }
}
