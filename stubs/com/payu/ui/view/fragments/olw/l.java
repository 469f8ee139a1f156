/* Stand-in for the payment gateway SDK's wallet PIN data callback (billing SDK, not served): the members its callers use. */
package com.payu.ui.view.fragments.olw;

import com.payu.ui.model.models.SetMPinData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class l implements Function1<Object, Unit> {
    public final SetMPinData a;

    public l(SetMPinData data) {
        this.a = data;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
