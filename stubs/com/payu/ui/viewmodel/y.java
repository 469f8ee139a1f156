/* Stand-in for the payment gateway SDK's wallet PIN reset callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import com.payu.base.models.OlwPaymentOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class y implements Function1<Object, Unit> {
    public final double a;
    public final b0 b;
    public final OlwPaymentOption c;

    public y(double walletBalance, b0 viewModel, OlwPaymentOption paymentOption) {
        this.a = walletBalance;
        this.b = viewModel;
        this.c = paymentOption;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
