/*
 * Runs one of seven tasks chosen by taskId on a target object with an optional payload, for
 * posting to handlers or running on other threads. The first task sends a request built from a
 * string while a progress indicator is shown, then always finishes by running the same UI action
 * on the activity's main thread. The middle tasks hand the payload to a listener, dispatcher or
 * another runnable. The default task appends a JSON event to an array stored in SharedPreferences
 * while holding the manager's lock.
 */
package com.zenneto.nammametro.Activity

import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.fragment.app.Fragment
import com.zenneto.nammametro.ActivityTaWallet.MultiTaskRunnable as WalletRunnable
import com.zenneto.nammametro.Utils.ApplicationClass
import com.zenneto.nammametro.Utils.AppUtils
import com.zenneto.nammametro.logs.ErrorLogger
import com.payu.base.models.ErrorResponse
import com.payu.ui.model.listeners.PayUHashGenerationListener
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runnable that performs one of several tasks, chosen by [taskId], on [target] with [payload].
 */
class MultiTaskRunnable(val target: Any, val taskId: Int, val payload: Any?) :
    Runnable {
    /**
     * The payload is cast per branch as well, so a payload of the wrong type throws
     * ClassCastException inside run.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val activity = target as PassUserDetails
                val requestData = payload as String?
                try {
                    AppUtils.showProgress(activity, androidx.core.app.UiTexts.loading, true)
                    val response = ApplicationClass.apiClient.post(
                        ApplicationClass.requestFactory.buildRequest(requestData, "7")
                    )
                    // Progress is hidden before the status is read; the catch hides it again, so
                    // any failure path also clears it.
                    AppUtils.showProgress(activity, androidx.core.app.UiTexts.loading, false)
                    // Any status other than "OK" skips straight to the UI action; for example
                    // "FAIL" hides progress once and posts AppActionRunnable(4) once.
                    if (response.getString("status") == "OK") {
                        response.getJSONObject("data").getString("modified_on")
                        // Handled by the catch block below, which restores the UI.
                        throw NullPointerException()
                    }
                    // This line and the catch block post the same runnable, so the screen
                    // continues the same way whether the request worked or failed.
                    activity.runOnUiThread(androidx.appcompat.app.AppActionRunnable(4, activity))
                } catch (e: Exception) {
                    ErrorLogger.report()
                    AppUtils.showProgress(activity, androidx.core.app.UiTexts.loading, false)
                    activity.runOnUiThread(androidx.appcompat.app.AppActionRunnable(4, activity))
                }
            }

            @Suppress("UNCHECKED_CAST")
            1 -> (target as PayUHashGenerationListener).onHashGenerated(payload as HashMap<String, String?>)
            2 -> {
                val dispatcher = target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                (payload as com.google.android.exoplayer2.drm.DrmSessionEventListener).onDrmKeysRestored(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }

            3 -> {
                val dispatcher = target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
                val videoSize = payload as com.google.android.exoplayer2.video.VideoSize
                dispatcher.videoSizeChanged(videoSize)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val fragmentFactory = target as () -> Any?
                val host = payload as androidx.viewpager2.widget.ValueTriple
                // The factory runs on the current thread, and only the fragment it returns is
                // handed to the handler stored as host.third.
                val fragment = fragmentFactory.invoke() as Fragment
                (host.third as Handler).post(WalletRunnable(host, 3, fragment))
            }

            // If i is null, the error is dropped without any report.
            5 -> (target as com.payu.checkoutpro.models.i0).i?.onError(payload as ErrorResponse)
            else -> {
                val manager = target as com.payu.payuanalytics.analytics.manager.b
                val event = payload as String?
                synchronized(manager) {
                    try {
                        Log.d(
                            com.payu.payuanalytics.analytics.manager.b::class.java.simpleName,
                            "if locked - $event"
                        )
                        // The flag check and set happen inside synchronized, so callers locking
                        // the same manager take turns here.
                        while (manager.h) {
                        }
                        manager.h = true
                        val stored = manager.c.getSharedPreferences(manager.d, Context.MODE_PRIVATE).getString(manager.e, "")
                        // A missing or empty stored value starts a new array; for example stored
                        // [{"a":1}] with event {"b":2} becomes [{"a":1},{"b":2}].
                        val array = if (stored != null && !stored.equals("", ignoreCase = true)) {
                            JSONArray(stored)
                        } else {
                            JSONArray()
                        }
                        array.put(JSONObject(event))
                        Log.d(
                            com.payu.payuanalytics.analytics.manager.b::class.java.simpleName,
                            "saving in buffer - $array"
                        )
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background; if either JSON is malformed, the catch runs first and
                        // nothing is written.
                        manager.c.getSharedPreferences(manager.d, Context.MODE_PRIVATE).edit().putString(manager.e, array.toString()).apply()
                    } catch (e: Exception) {
                        Log.d(
                            com.payu.payuanalytics.analytics.manager.b::class.java.simpleName,
                            "storeinbuffer:Exception${e.localizedMessage}"
                        )
                    } finally {
                        // The finally block clears the flag even when parsing throws, so later
                        // calls do not wait on it forever.
                        manager.h = false
                    }
                }
            }
        }
    }
}
