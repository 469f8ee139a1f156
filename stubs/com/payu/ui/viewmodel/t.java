/* Stand-in for the payment gateway SDK's EMI card tenure view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

public class t extends i {
    public void C() {
    }

    public void B() {
    }

    public void t(boolean enabled) {
    }
}
