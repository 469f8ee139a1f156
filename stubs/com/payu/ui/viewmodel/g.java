/* Stand-in for the payment gateway SDK's meal card balance callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class g implements Function1<Object, Unit> {
    public final b0 a;
    public final int kind;

    public g(b0 viewModel, int kind) {
        this.a = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
