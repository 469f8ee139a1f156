/* Stand-in for the payment gateway SDK's image factory (billing SDK, not served): the members its callers use. */
package com.payu.checkoutpro.factory;

public class a {
}
