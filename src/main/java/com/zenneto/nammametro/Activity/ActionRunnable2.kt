/*
 * Collects several Runnable bodies behind one class, with kind choosing which type target is cast
 * to and what runs. Branches 0, 2 and 3 touch views directly, so they belong on the UI thread.
 * Branch 1 reads the config table, calls checkConfigUpdate and AppConfig.loadConfig, and then
 * passes its outcome back through runOnUiThread, so it can run on a worker thread. Kinds outside 0
 * to 6 all reach the final branch.
 */
package com.zenneto.nammametro.Activity

import android.util.Log
import com.zenneto.nammametro.Utils.AppConfig
import com.zenneto.nammametro.Utils.AppUtils
import com.zenneto.nammametro.Utils.ApplicationClass
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.FeedbackFragment
import com.renvalio.compare.rewards.ScratchCardBottomSheet
import com.google.android.exoplayer2.source.rtsp.m
import com.payu.checkoutpro.models.i0
import com.payu.custombrowser.Bank
import com.payu.otpassist.javascriptinterface.PayUOtpAssistWebInterface

class ActionRunnable2(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val currentActivity = target as MetroMap
                val mapUrl: String
                val preferences = ApplicationClass.SessionManager.getLanguage()
                mapUrl =
                    if (preferences == "kn") {
                        // The Kannada map is picked only when the stored language is exactly "kn";
                        // any other value, including null, gets the English map.
                        AppUtils.serverUrl("https://maps.example/mobile/map_kannada.jpg")
                    } else {
                        AppUtils.serverUrl("https://maps.example/mobile/map_english.jpg")
                    }
                currentActivity.mapWebView.loadUrl(mapUrl)
            }

            1 -> {
                val currentActivity = target as SplashScreen
                try {
                    val serverResponseModels = ArrayList<Any>()
                    val dbHelper = ApplicationClass.dbHelper
                    val db = dbHelper.writableDatabase
                    Log.d("Requesting Config", "Request should be logged")
                    val serverApi = ApplicationClass.serverApi
                    // mdfdOn stays "NA" when the cursor is null, has no row, or the query throws,
                    // so checkConfigUpdate always receives a value.
                    var mdfdOn = "NA"
                    Log.d("Config", " Defcault value NA")
                    try {
                        val cursor = db.rawQuery(
                            "SELECT c_config_value FROM config " +
                                    "WHERE c_config_name = ? ", (arrayOf("config_mdfd_on"))
                        )
                        if (cursor != null) {
                            // Only the first matching row is read if the config name appears more
                            // than once.
                            if (cursor.moveToFirst()) mdfdOn = cursor.getString(
                                cursor.getColumnIndex("c_config_value")
                            )
                            cursor.close()
                        }
                    } catch (ex: java.lang.Exception) {
                        ErrorLogger.logException()
                    }
                    // Runs even after a failed lookup, because the inner catch only logs.
                    serverApi.checkConfigUpdate(currentActivity, mdfdOn)
                    AppConfig.loadConfig()
                    // Success runs ActionRunnable kind 5 on the UI thread; an exception from
                    // opening the database, the config check or loadConfig runs
                    // ScreenActionRunnable kind 6 instead.
                    currentActivity.runOnUiThread(ActionRunnable(5, currentActivity))
                } catch (e: java.lang.Exception) {
                    ErrorLogger.logException()
                    currentActivity.runOnUiThread(androidx.activity.ScreenActionRunnable(6, currentActivity))
                }
            }

            2 -> {
                val currentActivity = target as ScratchCardBottomSheet
                val scratchCard = currentActivity.scratchCard
                // Only a card whose scratchAutoClick is exactly true triggers the click; false or
                // a null card dismisses the sheet.
                if (scratchCard?.scratchAutoClick == true) {
                    currentActivity.binding!!.bottomContainer.performClick()
                } else {
                    currentActivity.dismissAllowingStateLoss()
                }
            }

            3 -> {
                val currentActivity = target as FeedbackFragment
                // Re-enables the continue button; a missing binding or button leaves this a no-op.
                currentActivity.binding?.continueButton?.isEnabled = true
            }

            4 -> {
                val currentActivity = target as m
                m.b(currentActivity)
            }

            5 -> {
                val currentActivity = target as i0
                val paymentListener = currentActivity.i
                // A null listener means no retry option is loaded.
                paymentListener?.loadRetryPaymentOption()
            }

            6 -> {
                val currentActivity = target as Bank
                Bank.r(currentActivity)
            }

            else -> {
                val currentActivity = target as PayUOtpAssistWebInterface
                // a() runs only while f is set, not finishing and not destroyed.
                if (currentActivity.f != null && !currentActivity.f!!.isFinishing && currentActivity.f!!.isDestroyed != true) currentActivity.a()
            }
        }
    }
}
