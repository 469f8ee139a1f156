/*
 * Forwards the Samsung Pay wrapper's reflective callbacks to the merchant listener held by a
 * SamsungPayWrapperController. Payment results pass the first argument and a null second value;
 * initialisation success records SAMSUNGPAY in the shared options set and stores this wrapper in
 * UpiSdkSingleton, while failure removes the option. No analytics status is logged.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkSingleton;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Receives the Samsung Pay wrapper's callbacks by reflection and forwards them to the merchant callback.
 */
public final class SamsungPayCallbackHandler implements InvocationHandler {

    /**
     * The controller whose _listerner receives the forwarded calls.
     */
    public final SamsungPayWrapperController wrapper;

    public SamsungPayCallbackHandler(SamsungPayWrapperController wrapper) {
        this.wrapper = wrapper;
    }


    /**
     * Matches callback names ignoring case; unmatched names do nothing and null is returned.
     */
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")) {

            UpiLogger.log("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay PAYMENT_OPTION_SUCCESS");


            // Only the first argument is forwarded, as a String; the second listener argument is
            // always null here.
            if (wrapper._listerner != null)
                wrapper._listerner.onPaymentSuccess(args[0] + "", null);


        } else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")) {
            if (wrapper._listerner != null)
                wrapper._listerner.onPaymentFailure(args[0] + "", null);
        } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {
            UpiLogger.log("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay ispaymentoption available init sucess upidk samsung");
            if (wrapper._listerner != null)
                UpiSdkSingleton.SINGLETON.paymentOptionsSet.add(PaymentOption.SAMSUNGPAY.
                        getPaymentName());

            // The singleton keeps this wrapper so other code can reach the initialised Samsung Pay
            // controller.
            UpiSdkSingleton.SINGLETON.samsungPayWrapper = wrapper;

            if (wrapper._listerner != null)
                wrapper._listerner.isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);


        } else {
            if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
                // Logs both arguments, so this callback expects at least two of them.
                UpiLogger.log("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay ispaymentoption available init failure upidk sam wrapper 0: " + args[0] + "  1:" + args[1]);
                if (wrapper._listerner != null)
                    wrapper._listerner.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
                // SAMSUNGPAY is removed from the shared set whether or not a listener exists.
                UpiSdkSingleton.SINGLETON.paymentOptionsSet.remove(PaymentOption.SAMSUNGPAY.getPaymentName());

            }
        }
        return null;
    }
}
