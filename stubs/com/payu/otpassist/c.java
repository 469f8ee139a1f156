/* Stand-in for the payment gateway SDK's OTP assist observer (billing SDK, not served): the members its callers use. */
package com.payu.otpassist;

import androidx.lifecycle.Observer;

public class c implements Observer<Object> {
    public final int kind;
    public final Object target;

    public c(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
    }
}
