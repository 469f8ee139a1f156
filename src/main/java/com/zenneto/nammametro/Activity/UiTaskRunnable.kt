/*
 * Runs one deferred task on target, chosen by taskId, with argument as that task's input. The
 * casts tie each id to a target type and an argument type, and a mismatch throws at run time. The
 * tasks are a permission-denied dialog, a ticket refresh that routes failures by status and error
 * code, forwarding a search query, passing decoder counters or a new video surface to their
 * listeners, reporting a payment failure, and appending a JSON entry to a log file. The log append
 * takes a flag on the logger, waiting for it to clear, and releases it on every exit path.
 */
package com.zenneto.nammametro.Activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenneto.nammametro.R
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment
import com.zenneto.nammametro.Utils.AppConfig
import com.zenneto.nammametro.Utils.AppUtils
import com.zenneto.nammametro.Utils.ApplicationClass
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.SearchFragment
import com.payu.payuanalytics.analytics.manager.b
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * argument is nullable. Task 5 passes it on unchecked, and every other task casts it, which throws
 * on null.
 */
class UiTaskRunnable(
    val target: Any,
    val taskId: Int,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val activity = target as PassUserDetails
                val context = argument as Context
                // The content root is used only for layout params. Since attachToRoot is false,
                // the dialog view is not added to the activity.
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
                val dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.sucess_failure_dialog_pass, rootView, false)

                // Each !! throws if the dialog layout lacks that id.
                dialogView.findViewById<ImageView>(R.id.success_failure_image)!!.visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.text_message)!!.text =
                    context.getString(R.string.war_denied_permission)

                val positiveBtn = dialogView.findViewById<TextView>(R.id.success_failure_btn_pos)!!
                val negativeBtn = dialogView.findViewById<TextView>(R.id.success_failure_btn_neg)!!
                positiveBtn.text = context.getString(R.string.go_to_setting)
                negativeBtn.text = context.getString(R.string.cancel)
                positiveBtn.visibility = View.VISIBLE
                negativeBtn.visibility = View.VISIBLE

                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setView(dialogView)
                // Being cancelable lets the back key close the dialog without either button.
                dialogBuilder.setCancelable(true)
                val dialog = dialogBuilder.create()
                // Both listeners get the created dialog, and the positive one also gets the
                // activity.
                positiveBtn.setOnClickListener(ActivityActionClickListener(activity, 0, dialog))
                negativeBtn.setOnClickListener(ViewActionClickListener(0, dialog))

                dialog.show()
            }
            1 -> {
                val fragment = target as AllActiveTicketsFragment
                // When qrOnly matches fragment.falseValue, failures are shown as popups, toasts or
                // handleError with code 9. Otherwise the only error shown is for codes 6 and 13.
                val qrOnly = argument as Boolean

                try {
                    if (AppUtils.isNetworkAvailable(fragment.requireActivity())) {
                        // The progress dialog is shown before the request and hidden after
                        // parsing. The catch block hides it again so it is not left up when the
                        // request or parsing throws.
                        AppUtils.showProgressDialog(fragment.requireActivity(), androidx.core.app.UiTexts.loading, true)
                        val responseJson = ApplicationClass.jsonParser.parse(
                            fragment.networkClient.buildRequest()
                        )
                        AppUtils.showProgressDialog(fragment.requireActivity(), androidx.core.app.UiTexts.loading, false)

                        // A missing status key throws JSONException, which lands in the catch
                        // block below.
                        if (responseJson.getString("status") == "OK") {
                            val data = responseJson.getJSONObject("data")
                            // splTkn is saved before the ticket keys are checked, so a response
                            // without tickets still stores a new token.
                            if (data.has("splTkn")) {
                                ApplicationClass.sessionManager.saveSplToken(data.getString("splTkn"))
                            }

                            AppUtils.showProgressDialog(fragment.requireActivity(), androidx.core.app.UiTexts.loading, false)
                            // updateTickets runs only when both keys are present. If either is
                            // missing, a generic toast is shown instead.
                            if (data.has("qr_tickets")
                                && data.has("tickets")
                            ) {
                                QrTicketsActivity.updateTickets(data)
                            } else {
                                AppUtils.showToastInCenter(fragment.requireActivity(), androidx.core.app.UiTexts.somethingWentWrong)
                            }

                            // Unless passMenuOptionEnable is 1, a runnable with code 5 is posted
                            // to the UI thread. activity!! throws if the fragment has no activity.
                            if (AppConfig.passMenuOptionEnable != 1) {
                                fragment.activity!!.runOnUiThread(androidx.core.app.UiThreadActionRunnable(5, fragment))
                            }

                        } else if (qrOnly == fragment.falseValue) {

                            fragment.networkClient.handleError(
                                fragment.requireActivity(),
                                responseJson,
                                9
                            )

                        } else {

                            // Example: errorCode "6" or "13" goes to handleError with 10, and any
                            // other code passes silently. A missing errorCode throws and is
                            // caught.
                            val errorCode = responseJson.getString("errorCode")
                            if (errorCode == "6" || errorCode == "13") {
                                fragment.networkClient.handleError(
                                    fragment.requireActivity(),
                                    responseJson,
                                    10
                                )
                            }
                        }

                    } else if (qrOnly == fragment.falseValue) {
                        AppUtils.ShowErroPopup(
                            R.drawable.failure,
                            View.GONE, 0,
                            fragment.requireActivity(), androidx.core.app.UiTexts.noInternet, androidx.core.app.UiTexts.ok,
                            androidx.core.app.UiTexts.close
                        )
                    }

                } catch (e: Exception) {
                    ErrorLogger.logError()
                    AppUtils.showProgressDialog(fragment.requireActivity(), androidx.core.app.UiTexts.loading, false)
                    if (qrOnly == fragment.falseValue) {
                        AppUtils.showToastInCenter(fragment.requireActivity(), androidx.core.app.UiTexts.somethingWentWrong)
                    }
                }
            }
            2 -> {
                val searchFragment = target as SearchFragment
                val query = argument as CharSequence
                // The query is forwarded only while the search input has focus. Text changes
                // arriving without focus are ignored.
                if (searchFragment.binding.includeBinding.searchInput.hasFocus()) {
                    searchFragment.binding.searchScrollView.visibility = View.VISIBLE
                    searchFragment.viewModel.startSearch(query.toString())
                }
            }
            3 -> {
                val videoRendererHolder = target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
                val counters = argument as com.google.android.exoplayer2.decoder.DecoderCounters
                videoRendererHolder.enabled(counters)
            }
            4 -> {
                val surfaceListener = target as com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener
                val newSurface = argument as SurfaceTexture
                val newVideoSurface = Surface(newSurface)
                // The listener receives the surface made from the new texture.
                surfaceListener.onVideoSurfaceCreated(newVideoSurface)
            }
            5 -> {
                val viewModel = target as com.payu.checkoutpro.models.i0
                val errorData = argument
                // When i is null, no callback runs. argument is passed as it is, possibly null.
                viewModel.i?.onPaymentFailure(errorData)
            }
            else -> {
                // f serves as a busy flag on the logger: this task waits until it is false, claims
                // it, and clears it in finally.
                val logger = target as b
                val jsonString = argument as String

                var fos: FileOutputStream? = null
                // The first loop spins outside the lock. The second checks again inside
                // synchronized(logger) before claiming f, so two tasks using this block cannot
                // both set it.
                while (logger.f) { /* Busy wait */ }
                synchronized(logger) {
                    while (logger.f) { /* Busy wait */ }
                    logger.f = true
                }
                try {
                    val jsonObject = JSONObject(jsonString)
                    val existingLog = b.a(logger.c, logger.d)
                    // When b.a returns empty text, a new array is started. Any other text must
                    // parse as a JSON array, or JSONException is caught and nothing is written.
                    val logArray = if (existingLog == "") JSONArray() else JSONArray(existingLog)

                    logger.c?.let {
                        // MODE_PRIVATE truncates the file, so the whole array, old entries plus
                        // the new one, is written each time. If c is null, no stream opens and the
                        // entry is lost.
                        fos = it.openFileOutput(logger.d, Context.MODE_PRIVATE)
                    }

                    // Putting at index length() appends. Example: an array of 3 entries gets the
                    // new one at index 3.
                    logArray.put(logArray.length(), jsonObject)
                    fos?.write(logArray.toString().toByteArray())
                    fos?.close()

                } catch (e: IOException) {
                    Log.d(b::class.java.simpleName, "log:IOException" + e.localizedMessage)
                    // After an IOException, the same JSON text goes to a MultiTaskRunnable with
                    // code 6 on a new thread. That thread starts before finally clears f.
                    Thread(
                        MultiTaskRunnable(logger, 6, jsonString)
                    ).start()
                } catch (e: JSONException) {
                    Log.d(b::class.java.simpleName, "log:JSONException" + e.localizedMessage)
                } catch (e: Exception) {
                    Log.d(b::class.java.simpleName, "log:Exception" + e.localizedMessage)
                } finally {
                    try {
                        // close runs again in finally, which covers a throw before the first
                        // close. Errors from this close are only logged.
                        fos?.close()
                    } catch (e: IOException) {
                        Log.d(b::class.java.simpleName, "log:IOException" + e.localizedMessage)
                    }
                    // f is cleared and e() is called on every exit path, including the JSON and
                    // general exception paths, so tasks waiting on f can go on.
                    logger.f = false
                    logger.e()
                }
            }
        }
    }
}
