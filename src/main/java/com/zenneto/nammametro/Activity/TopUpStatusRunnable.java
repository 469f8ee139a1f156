/*
 * Checks a top-up request's status on the server and updates TopUpScreen. It shows a loader, keeps
 * the parsed reply in screen.response and, on an "OK" status, saves any splTkn from the data
 * through the session manager before running a SharedActionRunnable with the value 3 on a
 * single-thread executor. Other statuses go to the API client's error handler, and exceptions hide
 * the loader and are logged.
 */
package com.zenneto.nammametro.Activity;

import android.os.Handler;
import android.os.Looper;

import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class TopUpStatusRunnable implements Runnable {
    public final TopUpScreen screen;
    public final String requestId;

    public TopUpStatusRunnable(TopUpScreen topUpScreen, String str) {
        this.screen = topUpScreen;
        this.requestId = str;
    }

    @Override
    public final void run() {
        Handler handler;
        try {
            AppUtils.toggleLoader(this.screen, androidx.core.app.UiTexts.loading, true);
            // The reply is kept on the screen, where the error handler below also receives it.
            this.screen.response = ApplicationClass.jsonParser.parse(this.screen.apiClient.checkTopUpStatus(this.requestId));
            AppUtils.toggleLoader(this.screen, androidx.core.app.UiTexts.loading, false);
            if (this.screen.response.getString("status").equals("OK")) {
                JSONObject jSONObject = this.screen.response.getJSONObject("data");
                // splTkn is optional; it is saved only when present.
                if (jSONObject.has("splTkn")) {
                    ApplicationClass.sessionManager.saveSplToken(jSONObject.getString("splTkn"));
                }
                // A new single-thread executor is made for each call; shutdown right after execute
                // lets the queued task finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // A handler on the main looper is given to the task, giving it a way to reach the
                // UI thread.
                handler = new Handler(Looper.getMainLooper());
                executor.execute(new androidx.core.content.res.SharedActionRunnable(this, 3, handler));
                executor.shutdown();
            } else {
                TopUpScreen topUpScreen = this.screen;
                // Passes the screen, the full reply and the value 8 to the error handler.
                topUpScreen.apiClient.handleErrorResponse(topUpScreen, topUpScreen.response, 8);
            }
        } catch (Exception e) {
            // The loader is hidden again because the call hiding it inside the try may not have
            // run.
            AppUtils.toggleLoader(this.screen, androidx.core.app.UiTexts.loading, false);
            ErrorLogger.logError();
        }
    }

}
