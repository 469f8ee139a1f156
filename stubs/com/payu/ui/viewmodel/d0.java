/* Stand-in for the payment gateway SDK's BNPL eligibility callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import com.payu.base.models.PaymentMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class d0 implements Function1<Object, Unit> {
    public final PaymentMode a;
    public final f0 b;

    public d0(PaymentMode paymentMode, f0 viewModel) {
        this.a = paymentMode;
        this.b = viewModel;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
