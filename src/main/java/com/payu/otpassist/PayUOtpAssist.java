/*
 * Starts the OTP assist flow either as an Activity (open) or as a Fragment for embedding
 * (openSeamless). Both reject missing post data, store the callback and config in OtpAssistState
 * static fields, pick a base URL from the production flag and append a path to form the payment
 * URL, and fill in a merchant logo when none was set. The post data is then passed on under the
 * "post_data" key.
 */
package com.payu.otpassist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.models.PaymentMode2;
import com.payu.socketverification.util.OtpAssistState;

public final class PayUOtpAssist {

    /**
     * The single shared instance; openSeamless is an instance method, so it is reached through
     * INSTANCE.
     */
    public static final PayUOtpAssist INSTANCE = new PayUOtpAssist();

    private PayUOtpAssist() {
    }
    public static final void open(Context context, PayUOtpAssistCallback callback, PayUOtpAssistConfig config) throws Exception {
        String postData = config.getPostData();
        // Checked before any static state is touched, so a rejected call leaves OtpAssistState as
        // it was.
        if (postData == null || postData.length() == 0) {
            throw new Exception("Postdata mandatory param missing.");
        }
        OtpAssistState.callback = callback;
        // mode is fixed to SECURE, so a production config always takes the first branch and the
        // default case is not reached.
        final PaymentMode2 mode = PaymentMode2.SECURE;
        String baseUrl;
        if (config.isProduction()) {
            switch (mode) {
                case SECURE:
                    baseUrl = "https://secure.payu.in/";
                    break;
                default:
                    baseUrl = "https://info.payu.in/";
                    break;
            }
        } else {
            baseUrl = "https://test.payu.in/";
        }
        config.setPaymentUrl(baseUrl.concat("_payment"));
        OtpAssistState.config = config;
        // A logo is derived from the context only when the caller left it unset; a supplied logo
        // is kept.
        if (config.getMerchantLogo() == null) {
            config.setMerchantLogo(com.google.firebase.OtpAssistHelpers.a(context));
        }
        // No new-task flag is added, so the context passed in should be an Activity.
        Intent intent = new Intent(context, PayUOtpAssistActivity.class);
        intent.putExtra("post_data", config.getPostData());
        context.startActivity(intent);
    }

    public final Fragment openSeamless(Context context, PayUOtpAssistCallback callback, PayUOtpAssistConfig config) {
        try {
            String postData = config.getPostData();
            if (postData == null || postData.length() == 0) {
                throw new Exception("Postdata mandatory param missing.");
            }
            OtpAssistState.callback = callback;
            final PaymentMode2 mode = PaymentMode2.SECURE;
            String baseUrl;
            if (config.isProduction()) {
                switch (mode) {
                    case SECURE:
                        baseUrl = "https://secure.payu.in/";
                        break;
                    default:
                        baseUrl = "https://info.payu.in/";
                        break;
                }
            } else {
                baseUrl = "https://test.payu.in/";
            }
            config.setPaymentUrl(baseUrl.concat("_payment"));
            OtpAssistState.config = config;
            if (config.getMerchantLogo() == null) {
                config.setMerchantLogo(com.google.firebase.OtpAssistHelpers.a(context));
            }
            // The post data travels in the fragment's arguments Bundle, which Android restores
            // when the fragment is recreated.
            Bundle bundle = new Bundle();
            bundle.putString("post_data", config.getPostData());
            Fragment otpAssistFragment = new OtpAssistFragment(null);
            otpAssistFragment.setArguments(bundle);
            return otpAssistFragment;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
