/* Stand-in for the payment gateway SDK's bank list (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

public class NetBankingAdapter {
    /** Selects the bank at the position. */
    public static void b(NetBankingAdapter adapter, int position) {
    }
}
