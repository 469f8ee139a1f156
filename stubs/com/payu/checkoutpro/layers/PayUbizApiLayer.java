/* Stand-in for the payment gateway SDK's API layer (billing SDK, not served): the members its callers use. */
package com.payu.checkoutpro.layers;

import android.content.Context;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.BaseApiLayer;

public class PayUbizApiLayer extends BaseApiLayer {
    public BaseTransactionListener baseTransactionListener;

    public BaseTransactionListener getBaseTransactionListener$one_payu_biz_sdk_wrapper_android_release() {
        return baseTransactionListener;
    }
    public Context context;
    public com.payu.paymentparamhelper.c payuBizparams = new com.payu.paymentparamhelper.c();
    public com.payu.checkoutpro.models.f q_2;

    /** Sends the device details request. */
    public void a(com.payu.checkoutpro.models.f request) {
    }

    /** Asks for the image of a payment option; the stand-in answers with none. */
    public static void a(com.payu.base.models.ImageParam imageParam, PayUbizApiLayer apiLayer,
                         com.payu.base.listeners.OnFetchImageListener listener) {
    }

    /** Fetches the advertising id and hands it to the callback. */
    public static void a(PayUbizApiLayer apiLayer, kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback) {
    }
}
