/* Stand-in for the payment gateway SDK's wallet PIN check callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import androidx.fragment.app.FragmentActivity;
import com.payu.base.models.OlwPaymentOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class e0 implements Function1<Object, Unit> {
    public final b0 a;
    public final String b;
    public final FragmentActivity c;
    public final OlwPaymentOption d;

    public e0(b0 viewModel, String mPin, FragmentActivity activity, OlwPaymentOption paymentOption) {
        this.a = viewModel;
        this.b = mPin;
        this.c = activity;
        this.d = paymentOption;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
