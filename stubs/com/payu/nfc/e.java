/* Stand-in for the payment gateway SDK's NFC drawable ids (billing SDK, not served): the members its callers use. */
package com.payu.nfc;

public final class e {
    public static final int payu_nfc_success = com.zenneto.nammametro.R.drawable.payu_nfc_success;
    public static final int payu_nfc_reading_success_icon = com.zenneto.nammametro.R.drawable.payu_nfc_reading_success_icon;
}
