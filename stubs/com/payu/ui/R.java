/* Stand-in for the payment gateway SDK's UI resource ids (billing SDK, not served): the members its callers use. */
package com.payu.ui;

public final class R {
    /** String ids. */
    public static final class string {
        public static final int payu_no_internet_connection = com.zenneto.nammametro.R.string.payu_no_internet_connection;
    }
}
