/* Stand-in for the payment gateway SDK's NFC status words (billing SDK, not served): the members its callers use. */
package com.payu.nfc.enums;

public enum c {
}
