/* Stand-in for the payment gateway SDK's offer details callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class m implements Function1<Object, Unit> {
    public final b0 a;
    public final int kind;

    public m(b0 viewModel, int kind) {
        this.a = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
