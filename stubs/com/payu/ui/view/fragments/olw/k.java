/* Stand-in for the payment gateway SDK's wallet sheet callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.olw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class k implements Function1<Object, Unit> {
    public final int kind;
    public final Object a;

    public k(int kind, Object fragment) {
        this.kind = kind;
        this.a = fragment;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
