/* Stand-in for the payment gateway SDK's post data helpers (billing SDK, not served): the members its callers use. */
package com.payu.paymentparamhelper;

public final class f {
    /** One JSON member followed by a comma, e.g. "billingAmount":"100.00",. */
    public static String appendKeyValueToStingBuilder(String key, Object value) {
        return "\"" + key + "\":\"" + value + "\",";
    }
}
