/* Stand-in for the payment gateway SDK's wallet PIN setup callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import com.payu.base.models.OlwPaymentOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class x implements Function1<Object, Unit> {
    public final b0 a;
    public final Object b;
    public final OlwPaymentOption c;
    public final Object d;
    public final Object e;
    public final String f;

    public x(b0 viewModel, Object fragmentCallback, OlwPaymentOption paymentOption, Object postSuccessNavigation,
             Object dataCallback, String action) {
        this.a = viewModel;
        this.b = fragmentCallback;
        this.c = paymentOption;
        this.d = postSuccessNavigation;
        this.e = dataCallback;
        this.f = action;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
