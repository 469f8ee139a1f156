/*
 * Drives GPay payments by loading com.payu.gpay.GPayWrapper through reflection and handing it a
 * GPayCallbackHandler bound to this controller. checkPaymentAvailability always builds a fresh
 * wrapper and asks it to check availability; startPayment reuses an existing wrapper or builds
 * one, stores the activity, config and analytics helpers, pushes version strings into static GPay
 * fields, and then calls makePayment. Results arrive on the handler, which calls the static
 * logTransactionStatus. That method reads the fields startPayment set, so it logs only after
 * startPayment has run and while the activity is alive.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.gpay.GPay;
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

public final class GPayWrapperController extends PaymentOptionWrapper {

    public PayUAnalytics analytics;
    /**
     * A weak reference lets the activity be garbage-collected after it closes;
     * logTransactionStatus checks get() before using it.
     */
    public WeakReference<Activity> activityRef;
    public UpiUtils postDataHelper;
    public UpiConfig config;
    /**
     * The reflectively created GPayWrapper; it stays null until initWrapper succeeds.
     */
    public Object wrapperInstance;
    /**
     * Built once per controller and passed to every wrapper instance, so callbacks from any of
     * them reach this controller.
     */
    public final GPayCallbackHandler invocationHandler = new GPayCallbackHandler(this);

    /**
     * Does nothing for this payment option.
     */
    @Override
    public final void prepareActivity(Activity context, String mPostData) {

    }

    @Override
    @SneakyThrows
    public final void checkPaymentAvailability(Context context, String paymentOptionHash,
                                               String merchantKey, String storeId) {
        // The listener is refreshed from the singleton only when one is set there; otherwise the
        // previously assigned _listerner is kept.
        if (UpiSdkSingleton.SINGLETON.payUUPICallback != null) {
            _listerner = UpiSdkSingleton.SINGLETON.payUUPICallback;
        }
        try {
            // Unlike startPayment, this always replaces wrapperInstance with a new wrapper, even
            // if one already exists.
            initWrapper();
            UpiLogger.log("Class Name: " + GPayWrapperController.class.getCanonicalName() + " PaymentOptionHash " + paymentOptionHash + "\n Merchant key " + merchantKey + "\nUser credentials " + storeId);
            // The wrapper's checkForPaymentAvailability(Context, String, String, String) is looked
            // up by exact parameter types; its outcome comes back later through the handler's
            // initialisation callbacks.
            wrapperInstance.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(wrapperInstance, context, paymentOptionHash, merchantKey, storeId);
        } catch (Exception e) {
            UpiLogger.log("Class Name: " + GPayWrapperController.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getMessage());
            // Any failure, including a missing wrapper class or method, is rethrown wrapped in a
            // plain Exception.
            throw new Exception(e);
        }
    }

    /**
     * Requires GPayWrapper to declare a constructor taking exactly one InvocationHandler;
     * setAccessible allows it to be non-public.
     */
    public final void initWrapper() throws Exception {
        try {
            // The GPay wrapper is loaded by reflection and receives our handler for its callbacks
            Class<?> wrapperClass = GPayWrapperController.class.getClassLoader().loadClass("com.payu.gpay.GPayWrapper");
            Constructor<?> wrapperConstructor = wrapperClass.getDeclaredConstructor(InvocationHandler.class);
            wrapperConstructor.setAccessible(true);
            this.wrapperInstance = wrapperConstructor.newInstance(invocationHandler);
        } catch (Exception e) {
            UpiLogger.log("Class name " + GPayWrapperController.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    /**
     * Wraps every failure in a plain Exception after logging it, so callers see a single exception
     * type.
     */
    public final void startPayment(Activity context, UpiConfig upiConfig) throws Exception {
        try {
            if (UpiSdkSingleton.SINGLETON.payUUPICallback != null) {
                _listerner = UpiSdkSingleton.SINGLETON.payUUPICallback;
            }
            // The wrapper is created lazily, so a wrapper left by an earlier availability check is
            // reused.
            if (this.wrapperInstance == null) {
                initWrapper();
            }
            // These four fields are set before makePayment because logTransactionStatus, called
            // from the handler's callbacks, reads all of them.
            this.activityRef = new WeakReference<Activity>(context);
            this.postDataHelper = new UpiUtils();
            this.config = upiConfig;
            analytics = PayUSdkUtils.getAnalytics(context.getApplicationContext());
            UpiLogger.log("Class Name: " + GPayWrapperController.class.getCanonicalName() + " Postdata " + upiConfig.getPayuPostData());
            // The callback version is copied into GPay's static cb_version_name only when it is
            // non-null and not blank; for example "  " is skipped after trimming.
            if (Upi.cbVersion != null) {
                try {
                    if (!Upi.cbVersion.trim().equals("")) {
                        Field cbVersionField = GPay.class.getDeclaredField("cb_version_name");
                        cbVersionField.setAccessible(true);
                        cbVersionField.set(null, Upi.cbVersion);
                        cbVersionField.setAccessible(false);
                    }
                } catch (Exception e) {
                }
            }

            // Any reflection failure here is swallowed, so a missing or renamed field does not
            // stop the payment.
            try {
                Field sdkVersionField = GPay.class.getDeclaredField("upi_sdk_version");
                sdkVersionField.setAccessible(true);
                sdkVersionField.set(null, "1.8.8");
                sdkVersionField.setAccessible(false);
            } catch (Exception e) {

            }
            // makePayment must match (Activity, String, View) exactly; the progress view from the
            // config is passed through unchanged.
            this.wrapperInstance.getClass().getMethod("makePayment", Activity.class, String.class, View.class).invoke(this.wrapperInstance, context, upiConfig.getPayuPostData(), upiConfig.getProgressDialogCustomView());
            // The makePayment event is logged only while the activity is still live, reading the
            // key and txnId values out of the post data.
            if (!context.isFinishing() && !context.isDestroyed())
                analytics.log(postDataHelper.getAnalyticsString(context.getApplicationContext(), "trxn_status_upi_sdk", "gpaywrapper_makePayment", postDataHelper.getValueByKey(upiConfig.getPayuPostData(), "key"), postDataHelper.getValueByKey(upiConfig.getPayuPostData(), "txnId")));
        } catch (Exception e) {
            UpiLogger.log("Class name " + GPayWrapperController.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    /**
     * Static so the callback handler can call it with its controller; it sends one analytics event
     * tagged with statusType, the merchant key and the txnId.
     */
    public static void logTransactionStatus(GPayWrapperController gPayWrapperController, String statusType) {
        try {
            // Logging is skipped when startPayment never ran (activityRef is null), when the
            // activity has been collected, or when it is finishing or destroyed.
            if (gPayWrapperController.activityRef != null && gPayWrapperController.activityRef.get() != null && !gPayWrapperController.activityRef.get().isFinishing() && !gPayWrapperController.activityRef.get().isDestroyed())
                gPayWrapperController.analytics.log(gPayWrapperController.postDataHelper.getAnalyticsString(gPayWrapperController.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", statusType, gPayWrapperController.postDataHelper.getValueByKey(gPayWrapperController.config.getPayuPostData(), "key"), gPayWrapperController.postDataHelper.getValueByKey(gPayWrapperController.config.getPayuPostData(), "txnId")));
        } catch (Exception e) {
            // Errors are only logged, so a failed analytics call never interrupts the callback
            // that triggered it.
            UpiLogger.log("Class analyticsLogging: trxn_status_upi_sdk " + statusType + " " + e.getMessage());
        }
    }
}
