/* Stand-in for the payment gateway SDK's UPI task step (billing SDK, not served): the members its callers use. */
package com.payu.upisdk.upi;

public interface b extends Runnable {
}
