/* Stand-in for the payment gateway SDK's smart card communication error (billing SDK, not served): the members its callers use. */
package com.payu.nfc.exception;

public class a extends Exception {
}
