/* Stand-in for the payment gateway SDK's checkout listener holder (billing SDK, not served): the members its callers use. */
package com.payu.checkoutpro.models;

import com.payu.base.listeners.BaseTransactionListener;

public class i0 {
    public BaseTransactionListener i;
}
