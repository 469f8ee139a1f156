/*
 * Turns the PhonePe wrapper's reflective callbacks into calls on the merchant listener held by a
 * PhonePeWrapperController. Each recognised callback name first records an analytics status
 * through PhonePeWrapperController.logTransactionStatus, then calls _listerner when it is set.
 * Initialisation success and failure also add PHONEPE to, or remove it from, UpiSdkSingleton's
 * paymentOptionsSet, independent of the listener.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkSingleton;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Receives the PhonePe wrapper's callbacks by reflection and forwards them to the merchant callback.
 */
public final class PhonePeCallbackHandler implements InvocationHandler {

    /**
     * The owning controller, which creates this handler with itself; its listener and analytics
     * state are read on each callback.
     */
    public final PhonePeWrapperController wrapper;

    public PhonePeCallbackHandler(PhonePeWrapperController wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Matches callback names without regard to case; names that fit no branch are ignored, and
     * null is returned in all cases.
     */
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Both arguments are turned into Strings by concatenation, so a null one reaches the
        // listener as "null".
        if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
            PhonePeWrapperController.logTransactionStatus(wrapper, "success_transaction_upi_sdk_phonepe");
            if (wrapper._listerner != null)
                wrapper._listerner.onPaymentSuccess(args[0] + "", args[1] + "");


        } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
            PhonePeWrapperController.logTransactionStatus(wrapper, "failure_transaction_upi_sdk_phonepe");

            UpiLogger.log("Classname :" + PhonePeCallbackHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");

            if (wrapper._listerner != null)
                wrapper._listerner.onPaymentFailure(args[0] + "", args[1] + "");

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {

            // This status is logged before the listener is told, and it is recorded only if
            // startPayment has already set up the controller's analytics fields.
            PhonePeWrapperController.logTransactionStatus(wrapper, "onPaymentOptionInitialisationSuccess");

            UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "ispaymentoption available init sucess upidk phonepewrapper");
            if (wrapper._listerner != null)
                wrapper._listerner.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
            // PHONEPE is recorded in the shared set even when no listener is registered.
            UpiSdkSingleton.SINGLETON.paymentOptionsSet.add(PaymentOption.PHONEPE.
                            getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {

            PhonePeWrapperController.logTransactionStatus(wrapper, "onPaymentOptionInitialisationFailure");

            UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + wrapper._listerner);
            // args[0] is read by concatenation, so a null first argument logs as "null", but an
            // empty args array would throw here.
            UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "Value " + args[0] + "");
            if (wrapper._listerner != null)
                wrapper._listerner.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
            // Removing PHONEPE keeps the shared set consistent with the latest failed
            // initialisation.
            UpiSdkSingleton.SINGLETON.paymentOptionsSet.remove(PaymentOption.PHONEPE.getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            PhonePeWrapperController.logTransactionStatus(wrapper, "onBackApprove");
            if (wrapper._listerner != null) {
                wrapper._listerner.onBackApprove();
            }

        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {

            PhonePeWrapperController.logTransactionStatus(wrapper, "onBackDismiss");
            if (wrapper._listerner != null) {
                wrapper._listerner.onBackDismiss();
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {

            PhonePeWrapperController.logTransactionStatus(wrapper, "onPaymentTerminate");
            if (wrapper._listerner != null) {
                wrapper._listerner.onPaymentTerminate();
            }
        }
        // The wrapper receives null for every callback.
        return null;
    }
}
