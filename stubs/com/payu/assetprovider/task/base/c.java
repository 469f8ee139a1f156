/* Stand-in for the payment gateway SDK's asset task (billing SDK, not served): the members its callers use. */
package com.payu.assetprovider.task.base;

public abstract class c {
    /** Task states. */
    public enum a {
        PENDING, FINISHED
    }

    public a a_4 = a.PENDING;
}
