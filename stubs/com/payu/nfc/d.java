/* Stand-in for the payment gateway SDK's NFC list state (billing SDK, not served): the members its callers use. */
package com.payu.nfc;

public final class d {
    public static com.payu.nfc.utils.d a_4;
}
