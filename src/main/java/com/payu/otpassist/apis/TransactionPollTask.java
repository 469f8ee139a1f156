/*
 * Runs one step of the transaction-status poll. It reads and changes the static fields of
 * TxnStatusHashHelper, which ResetHashTask and the hash generator also use. Each run advances a
 * shared tick counter, sometimes schedules a hash reset on the main thread, and reports a failure
 * through TxnStatusHashHelper.fail when too many ticks pass, when no hash appears, or when the
 * post data is incomplete. Otherwise it sends the cached payload as a signed POST, and the result
 * goes to a DelegatingCallback.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import com.zenneto.nammametro.Utils.NotificationRouter;
import com.google.android.exoplayer2.source.hls.DelegatingCallback;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.models.ApiEndpoint;
import com.payu.otpassist.models.PaymentMode2;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;
import com.payu.socketverification.util.OtpAssistState;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimerTask;

import kotlin.text.t;

/**
 * Periodic task that polls the PayU transaction API. After 90 ticks counted in
 * {@link TxnStatusHashHelper#maxRetries} it gives up with a timeout failure.
 *
 * <p>Every 23 ticks, while a hash is cached, the hash is reset and regenerated.
 */
public final class TransactionPollTask extends TimerTask {
    /**
     * One tick of the poll loop. Flow:
     * <ol>
     *   <li>Every 23 ticks, re-hash if a hash is cached.</li>
     *   <li>Increment {@link TxnStatusHashHelper#maxRetries}; after 90 ticks the
     *       task gives up and reports a {@code 1005} failure via
     *       {@link TxnStatusHashHelper#fail}.</li>
     *   <li>If no hash is available yet, wait up to 5 ticks before reporting a
     *       {@code 1001} failure.</li>
     *   <li>Validate that the post data carries a merchant key and a txnid.</li>
     *   <li>Build a signed POST to {@code sdk/transaction} and dispatch it via
     *       {@link PayUNetworkHandler}.</li>
     * </ol>
     */
    @Override
    public final void run() {
        // Despite its name, this holds the config's raw "&"-separated post data string, not a URL.
        String paymentUrl;
        TxnStatusHashHelper txnStatusHashHelper = TxnStatusHashHelper.INSTANCE;
        // The counter is read before it is incremented below. On the 24th run it reads 23 and
        // schedules a reset. A count of zero is excluded, so the first run never schedules one.
        int tick = TxnStatusHashHelper.maxRetries;
        if (tick != 0 && tick % 23 == 0) {
            String cachedHash = TxnStatusHashHelper.generatedHash;
            if (!(cachedHash == null || cachedHash.length() == 0)) {
                // The reset clears the hash and retryCount 500 ms later on the main looper and
                // regenerates the hash from txnStatusPayload. This run keeps going with whatever
                // hash it reads below.
                new Handler(Looper.getMainLooper()).postDelayed(new ResetHashTask(), 500L);
            }
        }
        TxnStatusHashHelper.maxRetries++;
        // The check comes after the increment, so runs 1 through 90 proceed. The 91st run and
        // every later one report 1005 instead.
        if (TxnStatusHashHelper.maxRetries > 90) {
            txnStatusHashHelper.getClass();
            TxnStatusHashHelper.fail(1005, "Api is timed-out");
        } else {
            String hash = TxnStatusHashHelper.generatedHash;
            // While no hash exists, the first five such runs only bump retryCount and return. The
            // sixth run reports 1001. ResetHashTask sets retryCount back to 0.
            if (hash == null || hash.length() == 0) {
                if (TxnStatusHashHelper.retryCount < 5) {
                    TxnStatusHashHelper.retryCount++;
                    return;
                }
                txnStatusHashHelper.getClass();
                TxnStatusHashHelper.fail(1001, "Hash is null or empty, please verify.");
                return;
            }

            PayUOtpAssistConfig payUOtpAssistConfig = OtpAssistState.config;
            // A missing config or missing post data becomes an empty string. That yields no
            // tokens, so the key check below fails with 1002.
            if (payUOtpAssistConfig == null || (paymentUrl = payUOtpAssistConfig.getPostData()) == null) {
                paymentUrl = "";
            }
            // Parse the "&"-separated key=value post data
            HashMap hashMap = new HashMap();
            StringTokenizer stringTokenizer = new StringTokenizer(paymentUrl, "&");
            while (stringTokenizer.hasMoreTokens()) {
                // keyValue[0] becomes the parameter name and keyValue[1], if present, its value.
                // So "key=abc" maps key to abc, while a bare "udf1" maps to an empty string. A
                // repeated name overwrites the earlier value.
                String[] keyValue = (String[]) t.X(stringTokenizer.nextToken(), new String[]{"="}).toArray(new String[0]);
                if (!(keyValue.length == 0)) {
                    String paramName = keyValue[0];
                    if (paramName != null) {
                        hashMap.put(paramName, keyValue.length > 1 ? keyValue[1] : "");
                    }
                }
            }
            // Holds only the code and message of the first failed check. The key is checked before
            // txnid, so a missing key masks a missing txnid.
            NotificationRouter notificationRouter = null;
            CharSequence charSequence = (CharSequence) hashMap.get("key");
            if (charSequence == null || charSequence.length() == 0) {
                notificationRouter = new NotificationRouter(4);
                notificationRouter.value = Integer.valueOf(1002);
                notificationRouter.listener = "Merchant key is null or empty, please verify.";
            } else {
                charSequence = (CharSequence) hashMap.get("txnid");
                if (charSequence == null || charSequence.length() == 0) {
                    notificationRouter = new NotificationRouter(4);
                    notificationRouter.value = Integer.valueOf(1003);
                    notificationRouter.listener = "TxnId is null or empty, please verify.";
                }
            }
            if (notificationRouter != null) {
                int errorCode = (Integer) notificationRouter.value;
                String errorMessage = (String) notificationRouter.listener;
                txnStatusHashHelper.getClass();
                TxnStatusHashHelper.fail(errorCode, errorMessage);
                return;
            }

            if (OtpAssistState.config != null) {
                PayUNetworkData payUNetworkData = new PayUNetworkData();
                PayUOtpAssistConfig payUOtpAssistConfig2 = OtpAssistState.config;
                boolean isProduction = payUOtpAssistConfig2 != null && payUOtpAssistConfig2.isProduction();
                PaymentMode2 paymentMode = PaymentMode2.SECURE;
                ApiEndpoint apiEndpoint = ApiEndpoint.PAYMENT_URL;
                String baseUrl;
                // Production uses the host for the SECURE mode and other builds use the test host.
                // Either way, sdk/transaction is appended.
                if (isProduction) {
                    switch (paymentMode) {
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
                payUNetworkData.setUrl(baseUrl.concat("sdk/transaction"));
                // The body is the same cached payload that ResetHashTask feeds to generateHash. A
                // null payload is sent as an empty body.
                String payload = TxnStatusHashHelper.txnStatusPayload;
                if (payload == null) {
                    payload = "";
                }
                payUNetworkData.setRequest(payload);
                payUNetworkData.setTimeOut(5L);
                payUNetworkData.setContentType("application/json");
                payUNetworkData.setRequestType("POST");
                HashMap hashMap2 = new HashMap();
                // The authorization header names date as its signed header, so hashDate is sent
                // alongside it. A null date is sent as an empty string.
                String date = TxnStatusHashHelper.hashDate;
                hashMap2.put("date", date != null ? date : "");
                // For example, merchant key K and hash H yield: hmac username="K",
                // algorithm="sha512", headers="date", signature="H".
                hashMap2.put("authorization", "hmac username=\"" + TxnStatusHashHelper.merchantKey + "\"" + ", algorithm=\"sha512\"" + ", headers=\"date\"" + ", signature=\"" + TxnStatusHashHelper.generatedHash + '\"');
                payUNetworkData.setHeaders(hashMap2);
                PayUNetworkHandler payUNetworkHandler = new PayUNetworkHandler();
                // The request is logged only when a view model has been set, but it is sent either
                // way.
                OtpAssistViewModel otpAssistViewModel = TxnStatusHashHelper.viewModel;
                if (otpAssistViewModel != null) {
                    otpAssistViewModel.logApiRequest(payUNetworkData.getUrl(), payUNetworkData.getRequest(), payUNetworkData.getRequestType());
                }
                // Responses go to the DelegatingCallback passed here, not back to this task.
                payUNetworkHandler.executeApi(payUNetworkData, new DelegatingCallback(4));
            }
        }
    }
}
