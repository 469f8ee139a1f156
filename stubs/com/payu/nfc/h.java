/* Stand-in for the payment gateway SDK's NFC string ids (billing SDK, not served): the members its callers use. */
package com.payu.nfc;

public final class h {
    public static final int payu_read_success_text = com.zenneto.nammametro.R.string.payu_read_success_text;
}
