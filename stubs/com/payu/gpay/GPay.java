/* Stand-in for the payment gateway SDK's GPay entry (billing SDK, not served): the members its callers use. */
package com.payu.gpay;

public final class GPay {
    /** Version of the custom browser that started GPay, when one did. */
    public static String cb_version_name;
    /** Version of the UPI SDK that started GPay, when one did. */
    public static String upi_sdk_version;
}
