/* Stand-in for the payment gateway SDK's API task runner (billing SDK, not served): the members its callers use. */
package com.payu.india.Tasks;

import com.payu.india.Model.l0;

public class q {
    /** Runs the calls; the stand-in sends nothing. */
    public void b(l0[] calls) {
    }
}
