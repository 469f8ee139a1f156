/* Stand-in for the payment gateway SDK's device details request (billing SDK, not served): the members its callers use. */
package com.payu.checkoutpro.models;

import android.content.Context;
import com.payu.base.models.PayUPaymentParams;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class f {
    public final Context a;
    public final com.payu.paymentparamhelper.c b;
    public final PayUPaymentParams c;
    public final HashMap<Object, Object> d;
    public final Function1<Object, Unit> e;

    public f(Context context, com.payu.paymentparamhelper.c params, PayUPaymentParams paymentParams,
             HashMap<Object, Object> deviceInfo, Function1<Object, Unit> callback) {
        this.a = context;
        this.b = params;
        this.c = paymentParams;
        this.d = deviceInfo;
        this.e = callback;
    }
}
