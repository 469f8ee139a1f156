/* Stand-in for the payment gateway SDK's balance reply (billing SDK, not served): the members its callers use. */
package com.payu.india.Model;

public class p0 {
    public Balance J;

    /** A balance entry. */
    public static class Balance {
        public String b;
    }
}
