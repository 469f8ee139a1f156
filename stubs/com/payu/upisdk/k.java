/* Stand-in for the payment gateway SDK's UPI session (billing SDK, not served): the members its callers use. */
package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;

public enum k {
    SINGLETON;

    /** The merchant's callback. */
    public PayUUPICallback f;
}
