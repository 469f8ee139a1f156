/* Stand-in for the payment gateway SDK's wallet PIN actions (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public enum MPinAction {
    SETMPIN, FORGOTMPIN, TOKENEXPIRED
}
