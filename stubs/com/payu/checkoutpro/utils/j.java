/* Stand-in for the payment gateway SDK's image factory holder (billing SDK, not served): the members its callers use. */
package com.payu.checkoutpro.utils;

import com.payu.checkoutpro.factory.a;

public final class j {
    public static a a_4 = new a();
}
