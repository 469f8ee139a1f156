/*
 * Runs one of three unrelated jobs chosen by kind, and reads target, payload and index as
 * different types in each. Kind 0 runs a wallet status fetch on its own thread, waits for it, then
 * posts a follow-up runnable to a Handler. Kind 1 requests a wallet session and either stores the
 * returned token or passes the failure to the screen's API client. Any other kind logs a banner
 * impression, but only if that banner is still showing.
 */
package com.zenneto.nammametro.Activity

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.app.UiTexts
import com.zenneto.nammametro.R
import com.zenneto.nammametro.Utils.AppUtils
import com.zenneto.nammametro.Utils.ApplicationClass
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.BannerPage
import com.renvalio.compare.BannerTabFragment
import com.renvalio.compare.EventName
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.banner.CHEGBanner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All casts happen outside every try block, so a target or payload of the wrong type for its kind
 * throws ClassCastException.
 */
class BackgroundTask(
    val target: Any,
    val payload: Any?,
    val index: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // target = HomeScreen, payload = Handler
                val homeScreen = target as HomeScreen
                val handler = payload as Handler
                val opcode = index

                try {
                    val task = WalletStatusFetchTask(
                        homeScreen,
                        homeScreen,
                        homeScreen.SPAN_COUNT
                    )
                    val thread = Thread(task)
                    thread.start()
                    try {
                        // join blocks this runnable until the fetch ends. If this thread is
                        // interrupted, the post below can run while the fetch is still going.
                        thread.join()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    ErrorLogger.logError()
                }

                // This line runs after success and failure alike, because every exception from the
                // fetch is caught above.
                handler.post(DeferredActionRunnable(opcode, 0, homeScreen))
            }

            1 -> {
                // target = TopUpScreen, payload = Context
                val topUp = target as TopUpScreen
                val context = payload as Context
                val amount =index

                try {
                    if (AppUtils.isNetworkAvailable(context)) {
                        // Only the loading runnable goes to the UI thread. The request below
                        // blocks the thread that is running this runnable.
                        topUp.runOnUiThread(
                            LoadingStateRunnable(context, 1)
                        )

                        val reponseObject = ApplicationClass.apiService.postJsonWithRetry(
                            topUp.apiClient.buildWalletSessionRequest()
                        )

                        AppUtils.showLoader(
                            context,
                            UiTexts.loading,
                            false
                        )

                        // Any status other than exactly OK goes to the error handler, along with
                        // the amount taken from index.
                        if (reponseObject.getString("status") == "OK") {
                            //Success
                            val data = reponseObject.getJSONObject("data")
                            AppUtils.showLoader(
                                context,
                                UiTexts.loading,
                                false
                            )
                            // The token is optional. Without it, the stored token stays unchanged.
                            if (data.has("splTkn")) {
                                ApplicationClass.preferences.saveSplToken(data.getString("splTkn"))
                            }
                            // The result is not kept, but a non-numeric balance throws
                            // NumberFormatException and ends in the catch below.
                            data.getString("WalletBalance").toDouble()
                        } else {
                            //Failed
                            topUp.apiClient.handleErrorResponse(
                                topUp,
                                reponseObject,
                                amount
                            )
                        }
                    } else {
                        AppUtils.showAlertDialog(
                            R.drawable.failure,
                            View.GONE,
                            0,
                            context,
                            UiTexts.noInternet,
                            UiTexts.ok,
                            UiTexts.close
                        )
                    }
                } catch (e: Exception) {
                    // Any failure in this branch, including one from the network call, is logged,
                    // hides the loader and shows a generic toast.
                    ErrorLogger.logError()
                    AppUtils.showLoader(
                        context,
                        UiTexts.loading,
                        false
                    )
                    AppUtils.showToast(context, UiTexts.somethingWentWrong)
                }
            }
            else -> {
                // index = position, payload = List<CHEGBanner>
                val fragment = target as BannerTabFragment
                val position = index
                val banners = payload as List<CHEGBanner>

                // The event is skipped if the user has moved to another banner or the fragment is
                // no longer resumed.
                if (fragment.currentIndex == position && fragment.isResumed) {
                    // An unknown page type gives an empty page name, but the event is still sent.
                    val pageName = when (fragment.pageType) {
                        BannerPage.STORE.page -> PageName2.STORE_PAGE.page
                        BannerPage.GIFTCARD.page -> PageName2.GIFTCARD_PAGE.page
                        BannerPage.HEALTH.page -> PageName2.HEALTH_PAGE.page
                        BannerPage.HOME.page -> PageName2.HOME_PAGE.page
                        BannerPage.SEARCH.page -> PageName2.SEARCH_RESULT_PAGE.page
                        BannerPage.DEAL.page -> PageName2.OFFER_PAGE.page
                        BannerPage.ANNOUNCEMENT.page -> PageName2.COUPON.page
                        else -> ""
                    }

                    // This line is outside any try, so a position out of range for banners throws.
                    val bannerId = banners[position].id.toString()
                    var time = ""

                    // The time is local, to the millisecond, with no zone suffix. If formatting
                    // fails, time stays empty and the event is still built.
                    try {
                        val sdf = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS",
                            Locale.ENGLISH
                        )
                        sdf.isLenient = true
                        time = sdf.format(Date())
                    } catch (e: Exception) {
                        Log.e("Exception", e.toString())
                    }

                    val event = CHEGEvents(
                        bannerId,
                        pageName,
                        time,
                        EventName.EVENT_NAME_IMP.type,
                        PageName.BANNER.page
                    )

                    AnalyticsTracker.sendEvent(fragment, event)
                }
            }
        }
    }
    /**
     * Reorders the banner arguments into the primary constructor, with kind fixed at 2.
     */
    constructor(banner: BannerTabFragment,position: Int,banners: ArrayList<*>) :this(banner,banners,position,2)
}
