/* Stand-in for the payment gateway SDK's browser logger (billing SDK, not served): the members its callers use. */
package com.payu.custombrowser.util;

import android.util.Log;

public class d {
    public static void h(String message) {
        Log.d("PayUCustomBrowser", message);
    }
}
