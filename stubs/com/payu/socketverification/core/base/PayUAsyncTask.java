/* Stand-in for the payment gateway SDK's async task (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.core.base;

public abstract class PayUAsyncTask {
    /** Delivers a result to the task. */
    public static void a(PayUAsyncTask task, Object result) {
    }
}
