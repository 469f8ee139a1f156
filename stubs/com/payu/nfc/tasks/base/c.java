/* Stand-in for the payment gateway SDK's NFC async task (billing SDK, not served): the members its callers use. */
package com.payu.nfc.tasks.base;

public abstract class c {
    public enum a {
        PENDING, FINISHED
    }
}
