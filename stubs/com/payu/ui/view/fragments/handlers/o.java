/* Stand-in for the payment gateway SDK's EMI offer handler (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.handlers;

public class o {
    public Object a;
}
