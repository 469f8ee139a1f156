/*
 * Runs one of several background or callback jobs chosen by kind, casting target and extra to the
 * types that job needs. Kind 0 refreshes the QR pass list from the server, saving any new session
 * token and updating passes only when both lists come back. Kind 1 checks whether the stored route
 * data is current before a ticket purchase, falling back to station selection on any failure. The
 * remaining kinds forward ExoPlayer and PayU callbacks. The pass and route jobs make synchronous
 * network calls after showing the loader.
 */
package com.zenneto.nammametro.Activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler$networkCall$2;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Generic background-task runnable with multiple responsibilities,
 * selected by {@link #kind}.
 * <p>
 * Loads QR passes, checks the route data version for ticket purchase,
 * and forwards ExoPlayer and PayU callbacks.
 */
public final class QrBackgroundTaskRunnable implements Runnable {
    /**
     * 0 is the pass refresh, 1 the route check, 2 to 5 callback forwards, and any other value the
     * PayU network handler.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public QrBackgroundTaskRunnable(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                QrPassActivity activity = (QrPassActivity) this.target;
                // When this equals the activity's interactiveFlag, failures are shown to the user;
                // otherwise they are mostly handled silently.
                Boolean isOfflinePass = (Boolean) this.extra;
                ArrayList<PassTicketModel> list = QrPassActivity.passList;
                activity.getClass();
                try {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.setLoaderVisible(activity, androidx.core.app.UiTexts.loading, true);
                        java.util.HashMap<String, String> apiResponse = QrPassActivity.passApi.fetchPasses();
                        JSONObject json = ApplicationClass.JsonParser.parse(apiResponse);
                        AppUtils.setLoaderVisible(activity, androidx.core.app.UiTexts.loading, false);
                        // Any status other than OK goes to the error branches below; a missing
                        // status key throws JSONException and lands in the catch.
                        if (json.getString("status").equals("OK")) {
                            JSONObject data = json.getJSONObject("data");
                            // A fresh session token is saved whenever the data carries one, before
                            // the pass lists are checked.
                            if (data.has("splTkn")) {
                                ApplicationClass.SessionManager.saveToken(data.getString("splTkn"));
                            }
                            AppUtils.setLoaderVisible(activity, androidx.core.app.UiTexts.loading, false);
                            // The passes are updated only when the reply carries both pass lists.
                            if (data.has("qr_passes") && data.has("passes")) {
                                QrPassActivity.updatePasses(data);
                            } else {
                                AppUtils.showMessage(activity, androidx.core.app.UiTexts.somethingWentWrong);
                            }
                            // Posted to the main looper in both outcomes of the pass-list check,
                            // so it runs after every OK reply.
                            new Handler(Looper.getMainLooper()).post(new androidx.appcompat.widget.PostedActionRunnable(2, activity));
                        } else if (isOfflinePass.equals(activity.interactiveFlag)) {
                            QrPassActivity.passApi.handleErrorResponse(activity, json, 19);
                        } else {
                            String errorCode = json.getString("errorCode");
                            // Without the interactive flag, only error codes 6 and 13 are handled;
                            // other codes are ignored, and a missing errorCode throws and is
                            // caught.
                            if (errorCode.equals("6") || errorCode.equals("13")) {
                                QrPassActivity.passApi.handleErrorResponse(activity, json, 20);
                            }
                        }
                    } else if (isOfflinePass.equals(activity.interactiveFlag)) {
                        AppUtils.showStatusDialog(
                                R.drawable.failure,
                                View.GONE,
                                0,
                                activity,
                                androidx.core.app.UiTexts.noInternet,
                                androidx.core.app.UiTexts.ok,
                                androidx.core.app.UiTexts.close);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException();
                    // The loader is hidden here because an exception can skip both earlier hide
                    // calls.
                    AppUtils.setLoaderVisible(activity, androidx.core.app.UiTexts.loading, false);
                    if (isOfflinePass.equals(activity.interactiveFlag)) {
                        AppUtils.showMessage(activity, androidx.core.app.UiTexts.somethingWentWrong);
                    }
                }
                return;
            }
            case 1: {
                QrTicketPurchaseActivity activity = (QrTicketPurchaseActivity) this.target;
                String stationCode = (String) this.extra;
                activity.getClass();
                try {
                    AppUtils.setLoaderVisible(activity, androidx.core.app.UiTexts.loading, true);
                    // The route data is requested for the given station code with the literal "4",
                    // the same value later passed with route.json to checkForUpdate.
                    java.util.HashMap<String, String> apiResponse = activity.networkService.fetchRouteData(stationCode, "4");
                    JSONObject json = ApplicationClass.JsonParser.parse(apiResponse);
                    if (json.getString("status").equals("OK")) {
                        JSONObject data = json.getJSONObject("data");
                        // The server's modified_on value is handed to the asset helper together
                        // with route.json.
                        activity.assetHelper.checkForUpdate(data.getString("modified_on"), "4", "route.json", activity);
                    } else {
                        // A non-OK reply and any exception both lead to the same station
                        // selection.
                        activity.openStationSelection();
                    }
                } catch (Exception e) {
                    activity.openStationSelection();
                }
                return;
            }
            case 2: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target;
                com.google.android.exoplayer2.decoder.DecoderCounters counters = (com.google.android.exoplayer2.decoder.DecoderCounters) this.extra;
                dispatcher.getClass();
                synchronized (counters) {
                }
                int i = com.google.android.exoplayer2.util.Util.SDK_INT;
                // The decoder counters are reported through the dispatcher's disabled method.
                dispatcher.disabled(counters);
                return;
            }
            case 3: {
                ((com.google.android.exoplayer2.source.ads.AdsMediaSource) this.target).getClass();
                throw null;
            }
            case 4: {
                PayUbizApiLayer.a((PayUbizApiLayer) this.target, (kotlin.jvm.functions.Function1) this.extra);
                return;
            }
            case 5: {
                com.payu.checkoutpro.models.i0 model = (com.payu.checkoutpro.models.i0) this.target;
                Object response = this.extra;
                BaseTransactionListener cbListener = model.i;
                // Without a listener set, the success response is dropped.
                if (cbListener != null) {
                    cbListener.onPaymentSuccess(response);
                }
                return;
            }
            default: {
                // Every kind above 5, and any negative kind, ends here.
                PayUNetworkHandler$networkCall$2.a((PayUAsyncTaskResponse) this.target, (PayUNetworkData) this.extra);
                return;
            }
        }
    }
}
