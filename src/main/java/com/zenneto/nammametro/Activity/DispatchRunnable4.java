/*
 * Runs one of three tasks chosen by the type field, casting the untyped target and arguments to
 * what that branch expects. Type 0 fetches a configuration response for a station parameter and,
 * on an OK status, records its modified_on value for station.json through the file helper. Type 1
 * passes a built media-period queue and the reading period to the player's analytics collector.
 * Every other type forwards its three objects to a static parser callback.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;

import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AssetUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.payu.checkoutpro.parser.CheckoutProCallbackToJSONParser;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** Runs one of several small tasks, selected by {@code type}, on a target with two arguments. */
public final class DispatchRunnable4 implements Runnable {
    public final int type;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The branch in run() casts each argument, so a type value paired with the wrong objects fails
     * there with a ClassCastException, not here.
     */
    public DispatchRunnable4(int type, Object target, Object firstArg, Object secondArg) {
        this.type = type;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Context context = (Context) this.target;
                String stationParam = (String) this.firstArg;
                AssetUtils fileHelper = (AssetUtils) this.secondArg;
                ArrayList<TicketModel> tickets = QrTicketsActivity.ticketList;
                try {
                    // The progress indicator is shown before the blocking fetch and hidden as soon
                    // as it returns, so it is cleared before the status is examined.
                    AppUtils.showProgress(context, androidx.core.app.UiTexts.loading, true);
                    JSONObject response = ApplicationClass.dataManager.fetch(ApplicationClass.serverApi.buildConfigRequest(stationParam, "1"));
                    AppUtils.showProgress(context, androidx.core.app.UiTexts.loading, false);
                    // Any status other than OK returns without touching the file. A null response,
                    // or a missing status, data or modified_on key, throws into the catch below.
                    if (response.getString("status").equals("OK")) {
                        fileHelper.updateDataFile(response.getJSONObject("data").getString("modified_on"), "1", "station.json", context);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    ErrorLogger.logException();
                    // The exception may come from the fetch itself, before the indicator was
                    // hidden, so it is hidden again here.
                    AppUtils.showProgress(context, androidx.core.app.UiTexts.loading, false);
                    return;
                }
            case 1:
                com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) this.target;
                com.google.common.collect.ImmutableList.Builder periodsBuilder = (com.google.common.collect.ImmutableList.Builder) this.firstArg;
                com.google.android.exoplayer2.source.MediaSource.MediaPeriodId readingPeriod = (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) this.secondArg;
                // The analytics collector learns the new queue of media periods and the one being read.
                player.getAnalyticsCollector().updateMediaPeriodQueueInfo(periodsBuilder.build(), readingPeriod);
                return;
            default:
                CheckoutProCallbackToJSONParser.a((CheckoutProCallbackToJSONParser) this.target, (HashMap) this.firstArg, (Function1) this.secondArg);
                return;
        }
    }
}
