/*
 * Turns the GPay wrapper's reflective callbacks into calls on the merchant listener held by a
 * GPayWrapperController. Each callback is matched by method name; most first record an analytics
 * status through GPayWrapperController.logTransactionStatus, then forward to _listerner if one is
 * set. The initialisation callbacks also add TEZ to, or remove it from, the shared UpiSdkSingleton
 * paymentOptionsSet, so availability is tracked even when no listener is attached.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkSingleton;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Receives the GPay wrapper's callbacks by reflection and forwards them to the merchant callback.
 */
public final class GPayCallbackHandler implements InvocationHandler {

    /**
     * The controller that built this handler with itself as argument; its _listerner and analytics
     * fields are read on every callback.
     */
    public final GPayWrapperController wrapper;

    public GPayCallbackHandler(GPayWrapperController wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Dispatches on the callback name, ignoring case, so "onpaymentsuccess" is matched too; a name
     * matching no branch is ignored and nothing is forwarded.
     */
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // args[0] + "" turns each argument into a String, so a null argument reaches the listener
        // as the text "null", not as null.
        if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
            // Analytics is recorded before the listener check, so the status is logged even when
            // no merchant listener is registered.
            GPayWrapperController.logTransactionStatus(wrapper, "success_transaction_upi_sdk_gpay");

            if (wrapper._listerner != null)
                wrapper._listerner.onPaymentSuccess(args[0] + "", args[1] + "");
        } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
            GPayWrapperController.logTransactionStatus(wrapper, "failure_transaction_upi_sdk_gpay");

            // Only the failure path writes a log line, in addition to the analytics status.
            UpiLogger.log("Classname :" + GPayCallbackHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");

            if (wrapper._listerner != null)
                wrapper._listerner.onPaymentFailure(args[0] + "", args[1] + "");
        } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
            UpiLogger.log("Class Name: " + GPayCallbackHandler.class.getCanonicalName() + "ispaymentoption available init sucess upidk GpayWrapper");

            //Analytics
            GPayWrapperController.logTransactionStatus(wrapper, "onPaymentInitialisationSuccess");

            // Reports availability before updating the shared set, so the listener runs before TEZ
            // is recorded in paymentOptionsSet.
            if (wrapper._listerner != null)
                wrapper._listerner.isPaymentOptionAvailable(true, PaymentOption.TEZ);
            UpiSdkSingleton.SINGLETON.paymentOptionsSet.add(PaymentOption.TEZ.
                    getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
            //Analytics
            GPayWrapperController.logTransactionStatus(wrapper, "onPaymentInitialisationFailure");

            UpiLogger.log("Class Name: " + GPayCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + wrapper._listerner);
            UpiLogger.log("Class Name: " + GPayCallbackHandler.class.getCanonicalName() + "Value " + args[0] + "");
            // Reports unavailability by payment name string rather than by the PaymentOption
            // constant used on the success path.
            if (wrapper._listerner != null)
                wrapper._listerner.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());
            // The set is updated whether or not a listener exists, which keeps later availability
            // lookups in step with the last initialisation result.
            UpiSdkSingleton.SINGLETON.paymentOptionsSet.remove(PaymentOption.TEZ.getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
            //Analytics
            GPayWrapperController.logTransactionStatus(wrapper, "onGpayErrorReceived");

            UpiLogger.log("Class Name: " + GPayCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + wrapper._listerner);
            UpiLogger.log("Class Name: " + GPayCallbackHandler.class.getCanonicalName() + "Value " + args[0] + "");
            // args[0] is cast to Integer, so the wrapper must pass a boxed integer error code
            // first; any other type throws ClassCastException here.
            if (wrapper._listerner != null)
                wrapper._listerner.onUpiErrorReceived((Integer) args[0], args[1] + "");
        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            GPayWrapperController.logTransactionStatus(wrapper, "onBackApprove");
            if (wrapper._listerner != null) {
                wrapper._listerner.onBackApprove();
            }
        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
            GPayWrapperController.logTransactionStatus(wrapper, "onBackDismiss");
            if (wrapper._listerner != null) {
                wrapper._listerner.onBackDismiss();
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
            GPayWrapperController.logTransactionStatus(wrapper, "onPaymentTerminate");
            if (wrapper._listerner != null) {
                wrapper._listerner.onPaymentTerminate();
            }
        }
        // Every routed callback gets null back, so the caller receives no result from any of them.
        return null;
    }
}
