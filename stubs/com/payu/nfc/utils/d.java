/* Stand-in for the payment gateway SDK's NFC list status (billing SDK, not served): the members its callers use. */
package com.payu.nfc.utils;

public enum d {
    SUCCESS, FAILED
}
