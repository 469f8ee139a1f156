/*
 * Bridges the custom browser to a UPI SDK that is loaded only at runtime. initUpiWrapper builds
 * com.payu.upisdk.UpiWrapper by reflection and hands it CallbackHandler, and
 * checkPaymentAvailability calls its checkForPaymentAvailability method the same way. The wrapper
 * reports back through CallbackHandler.invoke with a method name and arguments. The handler
 * matches that name, logs an event through logAnalytics when config is set, and forwards the call
 * to the PayUCustomBrowserCallback held in b_3. Availability results are also added to or removed
 * from CustomBrowserConfig2.SINGLETON, and checkPaymentAvailability is the shown place where b_3
 * is taken from that singleton before the wrapper is created.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.airbnb.lottie.model.animatable.n;
import com.payu.checkoutpro.utils.AnalyticsUtils;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserConfig2;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.util.CBUtil;
import com.payu.custombrowser.util.LogUtils;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * This Proxy Class is responsible for any interaction between the SDK and UPIWrapper.
 */
public final class UpiWrapperProxy extends n {

    /**
     * Instance of com.payu.upisdk.UpiWrapper, typed as Object because that class is reached only
     * by reflection; it stays null until initUpiWrapper succeeds, and each successful call
     * replaces it.
     */
    public Object upiWrapper;

    /**
     * Passed as the context to logAnalytics by every handler branch that logs an event.
     */
    public Activity activity;

    /**
     * Gates analytics in CallbackHandler: when null, no events are logged, but callbacks are still
     * forwarded to b_3.
     */
    public CustomBrowserConfig config;

    /**
     * Passed together with config, and with "key" or "txnId", to androidx.fragment.app.n.a for the
     * key and transaction id sent with each event.
     */
    public CBUtil params;
    /**
     * Read by logAnalytics; checkPaymentAvailability logs through its own local BaseAnalytics
     * instead of this field.
     */
    public PayUAnalytics analytics;
    /**
     * A single handler created with the proxy and passed to every UpiWrapper instance that
     * initUpiWrapper builds, so all wrapper callbacks reach the same b_3 and config.
     */
    public CallbackHandler callbackHandler = new CallbackHandler();

    /**
     * Receives the UpiWrapper callbacks through reflection and forwards them to the custom browser callback.
     */
    public final class CallbackHandler implements InvocationHandler {
        /**
         * Dispatches on the callback name, ignoring case, so "onpaymentsuccess" matches as well.
         * Names with no branch are ignored. Each branch turns its arguments into text with + "",
         * so a null argument arrives as the string "null".
         */
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            // The onPaymentOption* success and failure callbacks pass only args[0] to the
            // listener, with null as the second value, while the later onPaymentSuccess and
            // onPaymentFailure branches forward args[1] as well.
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "   Success cb UpiWrapper " + args[0]);

                // The event is logged before the callback is forwarded, so it is recorded even if
                // the listener throws.
                if (config != null) {
                    logAnalytics(activity, "trxn_status", "success_transaction", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                // b_3 is null until checkPaymentAvailability or other code sets it; this check
                // skips forwarding in that case.
                if (b_3 != null) {
                    ((PayUCustomBrowserCallback) b_3).onPaymentSuccess(args[0] + "", null);
                }


            } else if (method.getName().equalsIgnoreCase
                    ("onPaymentOptionFailure")) {
                LogUtils.log("Failure cb Upiwrapper " + args[0]);

                if (config != null) {
                    logAnalytics(activity, "trxn_status", "failure_transaction_onPaymentOptionFailure", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "CbListener " + (PayUCustomBrowserCallback) b_3);
                if (b_3 != null) {
                    ((PayUCustomBrowserCallback) b_3).onPaymentFailure(args[0] + "", null);
                }

            } else if (method.getName().equalsIgnoreCase
                    ("onUpiErrorReceived")) {
                LogUtils.log("Failure cb Upiwrapper " + args[0]);

                if (config != null) {
                    logAnalytics(activity, "trxn_status", "failure_transaction_onUpiErrorReceived", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "CbListener " + (PayUCustomBrowserCallback) b_3);
                if (b_3 != null) {
                    ((PayUCustomBrowserCallback) b_3).onCBErrorReceived((Integer) args[0], args[1] + "");
                }

            } else if (method.getName().equalsIgnoreCase
                    ("onPaymentOptionInitialisationSuccess")) {
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "Payment Option cbInit Success");

                if (config != null) {
                    logAnalytics(activity, "trxn_status", "_onPaymentOptionInitialisationSuccess", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                // Initialisation success carries no payment type argument, so this branch always
                // reports PHONEPE as available.
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "paymentoptioninitsuccess  type>> " + customBrowserResultData.getPaymentOption());
                customBrowserResultData.setPaymentOptionAvailable(true);
                if (b_3 != null) {
                    ((PayUCustomBrowserCallback) b_3).isPaymentOptionAvailable(customBrowserResultData);
                }
                // Records the option in the shared config after the listener has been told, so
                // later readers of CustomBrowserConfig2 see it as usable.
                CustomBrowserConfig2.SINGLETON.setPaymentOption(customBrowserResultData.getPaymentOption());
            } else if (method.getName().equalsIgnoreCase
                    ("isPaymentOptionAvailable")) {


                if (config != null) {
                    logAnalytics(activity, "trxn_status", "isPaymentOptionAvailable", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "paymentoption available cb type>> " + args[1] + (Boolean) args[0]);
                // args[0] is the Boolean availability and args[1] the type name. Matching is exact
                // and case-sensitive: "PPINTENT" gives PHONEPE, "SAMPAY" gives SAMSUNGPAY, "Tez"
                // gives TEZ, and any other name leaves the payment option unset.
                if (args[1].toString().equals("PPINTENT"))
                    customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                else if (args[1].toString().equals("SAMPAY"))
                    customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                else if (args[1].toString().equals("Tez"))
                    customBrowserResultData.setPaymentOption(PaymentOption.TEZ);

                customBrowserResultData.setPaymentOptionAvailable((Boolean) args[0]);
                CustomBrowserConfig2.SINGLETON.setPaymentOption(customBrowserResultData.getPaymentOption());
                // The raw type name is reused as the error message, so a call with (false, "Tez")
                // reports TEZ, unavailable, with message "Tez".
                customBrowserResultData.setErrorMessage(args[1] + "");
                if (b_3 != null) {
                    ((PayUCustomBrowserCallback) b_3).isPaymentOptionAvailable(customBrowserResultData);
                }
            }

            // The names below continue the same chain, so each name is handled at most once.
            // onPaymentOptionInitialisationSuccess is handled by the earlier branch, which also
            // records PHONEPE in CustomBrowserConfig2.
            else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                // Unlike the onPaymentOptionFailure branch, this one forwards both args[0] and
                // args[1] to onPaymentFailure.
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "onPayment Failure UpiWrapper Cb " + args[0]);
                if (config != null) {
                    logAnalytics(activity, "trxn_status", "failure_transaction_onPaymentFailure", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                if (b_3 != null) {
                    ((PayUCustomBrowserCallback) b_3).onPaymentFailure(args[0] + "", args[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "onPayment Success UpiWrapper Cb " + args[0]);
                if (config != null) {
                    logAnalytics(activity, "trxn_status", "success_transaction", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));

                }
                ((PayUCustomBrowserCallback) b_3).onPaymentSuccess(args[0] + "", args[1] + "");
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                if (config != null) {
                    logAnalytics(activity, "trxn_status", "onPaymentTerminate", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
                ((PayUCustomBrowserCallback) b_3).onPaymentTerminate();
            } else if (method.getName().equalsIgnoreCase
                    ("onPaymentOptionInitialisationSuccess")) {
                if (config != null) {
                    logAnalytics(activity, "trxn_status", "onPaymentOptionInitialisationSuccess", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                customBrowserResultData.setPaymentOptionAvailable(true);
                ((PayUCustomBrowserCallback) b_3).isPaymentOptionAvailable(customBrowserResultData);
                CustomBrowserConfig2.SINGLETON.setPaymentOption(customBrowserResultData.getPaymentOption());
            } else if (method.getName().equalsIgnoreCase
                    ("onPaymentOptionInitialisationFailure")) {
                if (config != null) {
                    logAnalytics(activity, "trxn_status", "onPaymentOptionInitialisationFailure", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + args[1]);
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                // Unlike the availability branch, matching here lowercases args[1] and searches it
                // for a substring. For example, "Tez app not installed" becomes "tez app not
                // installed", contains "tez", and selects TEZ; a text with none of the three names
                // leaves the option unset.
                if (args[1] != null) {
                    LogUtils.log("Check description " + ((String) args[1]).toLowerCase());
                    String str = ((String) args[1]).toLowerCase();
                    if (str.contains("tez")) {
                        customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
                    } else if (str.contains("ppintent")) {
                        customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                    } else if (str.contains("sampay")) {
                        customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                    }
                }
                // The option is removed from the shared config so it is no longer offered; this
                // happens before the listener is called.
                CustomBrowserConfig2.SINGLETON.removePaymentOption(customBrowserResultData.getPaymentOption());
                customBrowserResultData.setPaymentOptionAvailable(false);
                customBrowserResultData.setErrorMessage(args[1] + "");
                ((PayUCustomBrowserCallback) b_3).isPaymentOptionAvailable(customBrowserResultData);
            } else if (method.getName().equalsIgnoreCase
                    ("onVpaEntered")) {
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "Check Validilty upiwrapper cb");
                // A new PackageListDialogFragment is created for each VPA entry and passed with
                // the VPA text, so no dialog state carries over between calls.
                PackageListDialogFragment packageListDialogFragment = new PackageListDialogFragment();
                ((PayUCustomBrowserCallback) b_3).onVpaEntered(args[0] + "", packageListDialogFragment);

            } else if (method.getName().equalsIgnoreCase
                    ("onBackApprove")) {
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "On Back Approve");
                if (config != null) {
                    logAnalytics(activity, "user_input", "back_button_ok", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                ((PayUCustomBrowserCallback) b_3).onBackApprove();
            } else if (method.getName().equalsIgnoreCase
                    ("onBackDismiss")) {
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "On Back Dismiss");
                if (config != null) {
                    logAnalytics(activity, "user_input", "back_button_cancel", null, androidx.fragment.app.n.a(config, params, "key"), androidx.fragment.app.n.a(config, params, "txnId"));
                }
                ((PayUCustomBrowserCallback) b_3).onBackDismiss();
            } else if (method.getName().equalsIgnoreCase
                    ("onBackButton")) {
                // args[0] must be an AlertDialog.Builder, because it is cast directly before being
                // handed to the listener.
                LogUtils.log("Class Name: " + CallbackHandler.class.getCanonicalName() + "On Back Button");
                ((PayUCustomBrowserCallback) b_3).onBackButton((AlertDialog.Builder) args[0]);
            }


            // Returns null for every callback, so the wrapper sees each proxied method as
            // returning nothing.
            return null;
        }
    }

    public UpiWrapperProxy() {
        super(1);
    }

    /**
     * Loads the UPI SDK class by name through this class's loader, so nothing here references it
     * at compile time. If the class or its constructor is missing, the exception is only logged
     * and upiWrapper keeps its previous value.
     */
    public final void initUpiWrapper() {
        try {

            Class<?> upiWrapperClass = UpiWrapperProxy.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper");

            // Requires a constructor taking a single InvocationHandler; that is how the wrapper
            // receives callbackHandler.
            Constructor constructor = upiWrapperClass.getDeclaredConstructor(InvocationHandler.class);
            // Allows a non-public constructor to be called.
            constructor.setAccessible(true);
            // Builds a new wrapper on every call and replaces any earlier one, while sharing the
            // same callbackHandler.
            upiWrapper = constructor.newInstance(callbackHandler);
            LogUtils.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "UpiWrapper Initiated");
        } catch (Exception e) {
            // Only the message is logged; callers learn of the failure through a null upiWrapper.
            LogUtils.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "Exception " + e.getMessage());
        }
    }

    /**
     * Asks the wrapper whether paymentType is usable. The answer comes back later through
     * CallbackHandler, not as a return value.
     */
    public final void checkPaymentAvailability(Context context, String key, String additionalParam, String value, String paymentType) {
        LogUtils.log("paymentType " + paymentType);
        BaseAnalytics analytics = AnalyticsUtils.getAnalytics(context);
        // b_3 is replaced only when the singleton holds a callback, so an earlier listener stays
        // in place otherwise.
        if (null != CustomBrowserConfig2.SINGLETON.getPayuCustomBrowserCallback()) {
            b_3 = CustomBrowserConfig2.SINGLETON.getPayuCustomBrowserCallback();
        }
        try {


            // Creates the wrapper first. If that fails while upiWrapper is still null, the
            // getClass call below throws, and the catch logs the _notavailable event.
            initUpiWrapper();
            // Looks up checkForPaymentAvailability(Context, String, String, String, String) on the
            // runtime class; a missing or differently typed method throws into the catch.
            Method method = upiWrapper.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class, String.class);
            // Arguments go in the order value, paymentType, additionalParam after context and key,
            // which differs from this method's own parameter order.
            method.invoke(upiWrapper, context, key, value, paymentType, additionalParam);
            analytics.log(CBUtil.getLogMessage(context, "cb_loader_type", UpiWrapperProxy.class.getCanonicalName() + "PaymentOptionAvailability", "", Bank.keyAnalytics, Bank.transactionID, ""));
        } catch (Exception e) {
            LogUtils.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + " Exception catch " + e.getMessage());

            // Any failure, whether in loading, lookup or the invoked method, is reported under the
            // same _notavailable event, using the key and transaction id in Bank.
            analytics.log(CBUtil.getLogMessage(context, "cb_loader_type", UpiWrapperProxy.class.getCanonicalName() + "PaymentOptionAvailability_notavailable", "", Bank.keyAnalytics, Bank.transactionID, ""));
        }
    }

    /**
     * Sends one event through the analytics field using the application context. extraValue is
     * passed in two positions of CBUtil.getLogMessage.
     */
    public final void logAnalytics(Context context, String eventKey, String eventValue, String extraValue, String key, String txnId) {
        try {
            // getApplicationContext is used so the logged message does not depend on the passed
            // Activity.
            analytics.log(CBUtil.getLogMessage(context.getApplicationContext(), eventKey, eventValue, extraValue, key, txnId, extraValue));
        } catch (Exception ex) {
            // Any exception from building or sending the message is caught and written to
            // LogUtils, so a failed event never stops a callback from being forwarded.
            LogUtils.log("Class analyticsLogging: " + "key" + eventKey + " value" + eventValue + " " + ex.getMessage());

        }

    }
}
