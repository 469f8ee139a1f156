/* Stand-in for the payment gateway SDK's NFC byte helpers (billing SDK, not served): the members its callers use. */
package com.payu.nfc.utils;

public final class e {
}
