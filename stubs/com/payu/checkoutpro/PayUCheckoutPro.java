/*
 * Stand-in for the payment gateway SDK's checkout entry (billing SDK, not served). open() asks the merchant's listener
 * for the payment hash on the main looper, as the SDK does, then hands the payment to PayUCheckoutPro.gateway, whose
 * default answers unpaid through onPaymentFailure. Nothing here answers paid; a test may set gateway to its own answer.
 */
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.factory.PaymentHashGenerator;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PayUCheckoutPro {
    /** The hash name of a payment. */
    public static final String PAYMENT_HASH = "payment_source";
    /** How long the checkout waits for the merchant's payment hash. */
    public static final long HASH_TIMEOUT_MS = 30000;
    /** Error code reported when the merchant sends no payment hash in time. */
    public static final int ERROR_NO_HASH = 1001;

    /** Decides the outcome of a checkout once the merchant's payment hash has arrived; runs on the main looper. */
    public interface Gateway {
        void pay(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                 HashMap<String, String> hashes, PayUCheckoutProListener listener);
    }

    /** The default outcome: the payment was not made. */
    public static final Gateway UNPAID = (activity, params, config, hashes, listener) ->
            listener.onPaymentFailure(result(params, "failure", "Payment not completed"));

    public static volatile Gateway gateway = UNPAID;

    private PayUCheckoutPro() {
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                            PayUCheckoutProListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            HashMap<String, String> request = new HashMap<>(new PaymentHashGenerator(params, null, null).buildHashMap(PAYMENT_HASH));
            AtomicBoolean answered = new AtomicBoolean();
            Runnable timeout = () -> {
                if (answered.compareAndSet(false, true)) {
                    listener.onError(new ErrorResponse(ERROR_NO_HASH, "No payment hash from the merchant"));
                }
            };
            main.postDelayed(timeout, HASH_TIMEOUT_MS);
            listener.generateHash(request, hashes -> {
                String hash = hashes == null ? null : hashes.get(PAYMENT_HASH);
                if (hash == null || hash.isEmpty()) {
                    return;
                }
                HashMap<String, String> received = new HashMap<>(hashes);
                main.post(() -> {
                    if (answered.compareAndSet(false, true)) {
                        main.removeCallbacks(timeout);
                        gateway.pay(activity, params, config, received, listener);
                    }
                });
            });
        });
    }

    /** The result map the merchant reads: "payuResponse" (JSON text) and "merchantResponse". */
    public static HashMap<String, Object> result(PayUPaymentParams params, String status, String message) {
        JSONObject payuResponse = new JSONObject();
        try {
            payuResponse.put("status", status);
            payuResponse.put("txnid", params.getTransactionId());
            payuResponse.put("amount", params.getAmount());
            payuResponse.put("productinfo", params.getProductInfo());
            payuResponse.put("firstname", params.getFirstName());
            payuResponse.put("email", params.getEmail());
            payuResponse.put("error_Message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("payuResponse", payuResponse.toString());
        result.put("merchantResponse", "");
        return result;
    }
}
