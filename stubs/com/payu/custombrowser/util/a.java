/* Stand-in for the payment gateway SDK's custom browser helpers (billing SDK, not served): the members its callers use. */
package com.payu.custombrowser.util;

import android.content.Context;

public class a {
    /** The value stored under key, or "" when none is stored. */
    public static String B(Context context, String key) {
        return context.getSharedPreferences("com.payu.custombrowser.payucustombrowser", Context.MODE_PRIVATE).getString(key, "");
    }

    /** Logs one analytics event; the stand-in records nothing. */
    public static void l(Context context, String eventName, String key, String value, String merchantKey, String txnId,
                         String analyticsKey, String bank, String time) {
    }
}
