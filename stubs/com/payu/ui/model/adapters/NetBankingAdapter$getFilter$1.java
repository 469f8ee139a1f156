/* Stand-in for the payment gateway SDK's bank list filter (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

public class NetBankingAdapter$getFilter$1 {
    /** Applies the current filter to the adapter. */
    public static void a(NetBankingAdapter adapter) {
    }
}
