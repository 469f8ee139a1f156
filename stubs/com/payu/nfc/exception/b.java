/* Stand-in for the payment gateway SDK's unmatched branch error (billing SDK, not served): the members its callers use. */
package com.payu.nfc.exception;

public class b extends RuntimeException {
    public b() {
        super("No branch matched");
    }
}
