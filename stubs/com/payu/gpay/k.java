/* Stand-in for the payment gateway SDK's GPay verification request (billing SDK, not served): the members its callers use. */
package com.payu.gpay;

public class k {
    /** The verification address. */
    public String b;
}
