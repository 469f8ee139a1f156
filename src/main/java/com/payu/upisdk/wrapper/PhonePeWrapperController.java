/*
 * Drives PhonePe payments by loading com.payu.phonepe.PhonePeWrapper through reflection and giving
 * it a PhonePeCallbackHandler tied to this controller. checkPaymentAvailability always creates a
 * new wrapper before asking it to check availability, while startPayment reuses or creates one,
 * saves the activity, config and analytics helpers, sets version strings on the static PhonePe
 * class, and calls makePayment. Outcomes return through the handler, which calls
 * logTransactionStatus; that method depends on the fields startPayment fills in.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.gpay.utils.PayUSdkUtils;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSdkSingleton;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.util.UpiLogger;
import com.payu.upisdk.util.UpiUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;

import lombok.SneakyThrows;

public final class PhonePeWrapperController extends PaymentOptionWrapper {

    public PayUAnalytics analytics;
    public WeakReference<Activity> activityRef;
    public UpiUtils postDataHelper;
    public UpiConfig config;
    /**
     * Holds the reflectively created PhonePeWrapper; it is null until initWrapper succeeds.
     */
    public Object wrapperInstance;
    /**
     * One handler per controller, shared by every wrapper this controller creates.
     */
    public final PhonePeCallbackHandler invocationHandler = new PhonePeCallbackHandler(this);

    @Override
    public final void prepareActivity(Activity context, String mPostData) {

    }

    @Override
    @SneakyThrows
    public final void checkPaymentAvailability(Context context, String paymentOptionHash, String merchantKey, String storeId) {
        if (UpiSdkSingleton.SINGLETON.payUUPICallback != null) {
            _listerner = UpiSdkSingleton.SINGLETON.payUUPICallback;
        }
        try {
            // A new wrapper replaces any existing one on each availability check.
            initWrapper();
            UpiLogger.log("Class Name: " + PhonePeWrapperController.class.getCanonicalName() + " PaymentOptionHash " + paymentOptionHash + "\n Merchant key " + merchantKey + "\nUser credentials " + storeId);
            // The availability result is delivered asynchronously through the handler's
            // initialisation callbacks, not returned here.
            wrapperInstance.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(wrapperInstance, context, paymentOptionHash, merchantKey, storeId);
        } catch (Exception e) {
            // Logs the exception's cause, not its message, before wrapping and rethrowing it.
            UpiLogger.log("Class Name: " + PhonePeWrapperController.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getCause());
            throw new Exception(e);
        }
    }

    public final void initWrapper() throws Exception {
        try {
            // The PhonePe wrapper is loaded by reflection and receives our handler for its callbacks
            Class<?> wrapperClass = PhonePeWrapperController.class.getClassLoader().loadClass("com.payu.phonepe.PhonePeWrapper");
            // Needs a constructor taking a single InvocationHandler; setAccessible permits a
            // non-public one.
            Constructor<?> wrapperConstructor = wrapperClass.getDeclaredConstructor(InvocationHandler.class);
            wrapperConstructor.setAccessible(true);
            this.wrapperInstance = wrapperConstructor.newInstance(invocationHandler);
        } catch (Exception e) {
            UpiLogger.log("Class name " + PhonePeWrapperController.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    /**
     * Any failure is logged and rethrown as a plain Exception wrapping the original.
     */
    public final void startPayment(Activity context, UpiConfig config) throws Exception {
        try {
            if (UpiSdkSingleton.SINGLETON.payUUPICallback != null) {
                _listerner = UpiSdkSingleton.SINGLETON.payUUPICallback;
            }

            // The wrapper is built only when none exists, so one from a previous availability
            // check is reused.
            if (this.wrapperInstance == null) {
                initWrapper();
            }
            // Assigned before makePayment so that logTransactionStatus, called from callbacks, can
            // read the activity, helper, config and analytics.
            this.activityRef = new WeakReference<Activity>(context);
            this.postDataHelper = new UpiUtils();
            this.config = config;
            analytics = PayUSdkUtils.getAnalytics(context.getApplicationContext());
            UpiLogger.log("Class Name: " + PhonePeWrapperController.class.getCanonicalName() + " Postdata " + config.getPayuPostData());
            if (Upi.cbVersion != null) {
                try {
                    if (!Upi.cbVersion.trim().equals("")) {
                        // The PhonePe class is found by name at run time, so the callback version
                        // is set only when that class and field exist; a blank cbVersion is
                        // skipped.
                        Field cbVersionField = Class.forName("com.payu.phonepe.PhonePe").getDeclaredField("cb_version_name");
                        cbVersionField.setAccessible(true);
                        cbVersionField.set(null, Upi.cbVersion);
                        cbVersionField.setAccessible(false);
                    }
                } catch (Exception e) {
                }
            }

            try {
                // Failures setting the SDK version are swallowed and do not block the payment.
                Field sdkVersionField = Class.forName("com.payu.phonepe.PhonePe").getDeclaredField("upi_sdk_version");
                sdkVersionField.setAccessible(true);
                sdkVersionField.set(null, "1.8.8");
                sdkVersionField.setAccessible(false);
            } catch (Exception e) {

            }
            // makePayment is looked up with a boxed Boolean parameter, so the cache flag from the
            // config is passed as Boolean and not as boolean.
            this.wrapperInstance.getClass().getMethod("makePayment", Activity.class, String.class, Boolean.class, View.class).invoke(this.wrapperInstance, context, config.getPayuPostData(), config.isPhonePeUserCacheEnabled(), config.getProgressDialogCustomView());
        } catch (Exception e) {
            UpiLogger.log("Class name " + PhonePeWrapperController.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    /**
     * Static so the handler can log on behalf of its controller; it sends one analytics event with
     * statusType, key and txnId.
     */
    public static void logTransactionStatus(PhonePeWrapperController phonePeWrapperController,
                                            String statusType) {
        try {
            // Returns without logging when activityRef is null, as it is before startPayment; if
            // the referent has been collected, get() returns null and the resulting exception is
            // caught below.
            if (phonePeWrapperController.activityRef != null && !phonePeWrapperController.activityRef.get().isFinishing() && !phonePeWrapperController.activityRef.get().isDestroyed())
                phonePeWrapperController.analytics.log(phonePeWrapperController.postDataHelper.getAnalyticsString(phonePeWrapperController.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", statusType, phonePeWrapperController.postDataHelper.getValueByKey(phonePeWrapperController.config.getPayuPostData(), "key"), phonePeWrapperController.postDataHelper.getValueByKey(phonePeWrapperController.config.getPayuPostData(), "txnId")));
        } catch (Exception e) {
            // Catching every exception means analytics problems never interrupt the callback.
            UpiLogger.log("Class analyticsLogging: trxn_status_upi_sdk " + statusType + " " + e.getMessage());
        }
    }
}
