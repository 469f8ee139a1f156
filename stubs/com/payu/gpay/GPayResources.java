/* Stand-in for the payment gateway SDK's GPay string ids (billing SDK, not served): the members its callers use. */
package com.payu.gpay;

public final class GPayResources {
    public static final int payu_network_result = com.zenneto.nammametro.R.string.payu_network_result;
}
