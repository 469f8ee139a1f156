/* Stand-in for the payment gateway SDK's card read by NFC (billing SDK, not served): the members its callers use. */
package com.payu.nfc.model;

public class a {
    /** The card number. */
    public String a_4 = "";
    /** The expiry month. */
    public String b = "";
    /** The expiry year. */
    public String c = "";
}
