/* Stand-in for the payment gateway SDK's hashed API task (billing SDK, not served): the members its callers use. */
package com.payu.india.Tasks;

import com.payu.india.Model.l0;

public class y {
    public Object a;
    public l0 b = new l0();
}
