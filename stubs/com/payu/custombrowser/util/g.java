/* Stand-in for the payment gateway SDK's browser async task (billing SDK, not served): the members its callers use. */
package com.payu.custombrowser.util;

public abstract class g {
    public enum b {
        PENDING, FINISHED
    }

    public b a_4 = b.PENDING;
}
