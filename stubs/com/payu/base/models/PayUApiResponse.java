/* Stand-in for the payment gateway SDK's API reply holder (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

import kotlin.jvm.functions.Function1;

public class PayUApiResponse {
    public final Function1<Object, Object> listener;
    public final boolean isError;
    public final Object response;

    public PayUApiResponse(Function1<Object, Object> listener, boolean isError, Object response) {
        this.listener = listener;
        this.isError = isError;
        this.response = response;
    }
}
