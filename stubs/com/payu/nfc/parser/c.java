/* Stand-in for the payment gateway SDK's smart card channel (billing SDK, not served): the members its callers use. */
package com.payu.nfc.parser;

import com.payu.nfc.exception.a;

public interface c {
    /** Sends a command and returns the card's reply. */
    byte[] a(byte[] command) throws a;

    /** The card's answer to reset. */
    byte[] a();
}
