/* Stand-in for the payment gateway SDK's UPI apps list (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

import android.view.View;

public class UpiIntentAdapter {
    public static void b(UpiIntentAdapter adapter, View itemView, int position, View view) {
    }
}
