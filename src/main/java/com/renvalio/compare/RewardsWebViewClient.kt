/*
 * Drives the web view of a bottom-sheet fragment and writes its results back into that fragment's
 * shared state. Every visited URL is appended to the fragment's messages. URLs containing
 * "exitpwa" or "backpwa" either route a decoded deep link, finish the activity or pop the back
 * stack. Each finished page updates the progress and header views, computes reward readiness,
 * schedules two delayed script tasks and sends reward and tracking calls through the view models.
 * Links that are not http or https are handed to other apps through an intent.
 */
package com.renvalio.compare

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvalio.compare.utils.extractBrowserName
import com.renvalio.compare.utils.parseClickTrackTags
import java.net.URLDecoder
import kotlin.jvm.internal.Ref

class RewardsWebViewClient(private val context: CHEGWebViewBottomSheetFragment) : WebViewClient() {
    override fun doUpdateVisitedHistory(
        view: android.webkit.WebView?,
        url: String?,
        isReload: Boolean,
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Reloads are recorded too, so the same URL can appear more than once; callJavaScript
        // later sends this collection as text.
        url?.let { context.messages?.add(it) }
        // The marker is matched case-insensitively anywhere in the URL, including inside the
        // query.
        if (url?.contains("exitpwa", ignoreCase = true) == true) {
            if (url.contains("launch", ignoreCase = true)) {
                val query =
                    Uri.parse(url).encodedQuery
                // value of the first "launch" query parameter
                var v: String? = null
                if (query != null) {
                    // The raw encoded query is split by hand. Only the key is URL-decoded, and the
                    // value is kept exactly as it appears. Pairs with no '=' or with an empty key
                    // are skipped. For "a=1&launch=XYZ", the loop sets v to "XYZ" and stops there.
                    for (param in query.split("&")) {
                        val pair = param.indexOf("=")
                        if (pair > 0) {
                            val key = URLDecoder.decode(param.substring(0, pair), "UTF-8")
                            if (key == "launch") {
                                v = param.substring(pair + 1)
                                break
                            }
                        }
                    }
                }

                // When there is no launch parameter, the method returns here without finishing the
                // activity. android.util.Base64 throws IllegalArgumentException on malformed
                // input.
                val encodedValue = Base64.decode(v ?: return, Base64.DEFAULT)
                // Despite its name, this holds the decoded UTF-8 text, which is then parsed for
                // click-track tags.
                val base64 = encodedValue.toString(Charsets.UTF_8)

                if (base64.parseClickTrackTags().containsKey("click")) {
                    val trackUrl =
                        base64.parseClickTrackTags()["click"] as String?

                    val componentId = trackUrl?.let { it.extractBrowserName() }.toString()

                    // The success flag is set before routing and stays set even if no activity is
                    // attached to route with. It throws if webViewModel is null.
                    context.webViewModel!!.successFlag.value = true
                    // Deep linking implementation
                    val deeplink =
                        "{'Component':'CHEGGOUT'," +
                                "'IsEmployee':''," +
                                "'Language':''," +
                                "'DeeplinkInfo':" + "'" + escapeQuotedValue(trackUrl) + "'}"
                    val dbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
                    // Routing happens only while the fragment is attached to an activity;
                    // otherwise nothing is navigated.
                    context.activity?.supportFragmentManager?.let { fragManager ->
                        DeepLinkHelper.DeepLinkRouter.handle(deeplink, dbHelper.getBankId(), context, fragManager, context.viewLifecycleOwner, true, componentId)
                    }
                }
            } else {
                // An "exitpwa" URL without "launch" closes the whole host activity.
                context.activity?.finish()
            }
        } else if (url?.contains("backpwa", ignoreCase = true) == true) {
            // A "backpwa" URL is only acted on when the URL has no "exitpwa" marker.
            context.activity?.supportFragmentManager?.let {
                it.popBackStack()
            }
        }
    }

    /**
     * Backslashes must be escaped before quotes; otherwise the backslash added for each quote
     * would be doubled. A null value becomes "null".
     */
    private fun escapeQuotedValue(value: String?): String =
        value.toString().replace("\\", "\\\\").replace("'", "\\'")

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The finished URL becomes the source name, and reward readiness is recomputed from it and
        // the rewards list.
        context.sourceName = url
        context.binding!!.progressBar.visibility = View.GONE
        com.google.android.gms.common.wrappers.ViewHelpers.hide(context.binding!!.headerInclude)
        context.binding!!.progressBar.progress = 100
        context.isReadyForReward = com.bumptech.glide.provider.OrderSuccessPageCheck.isOrderSuccessPage(url, context.rewardsList)
        callJavaScript(context, view, url)
    }

    private fun callJavaScript(context: CHEGWebViewBottomSheetFragment, view: WebView, url: String?) {
        // The result holder starts at "false" and is passed to AsyncRunnableTask by reference, so
        // that task reads and writes the same holder.
        val result = Ref.ObjectRef<String>()
        result.element = "false"
        var storeSuccessSelector = ""
        var orderAmount = ""
        // The store's success URLs are requested whenever a site id is set; the same request is
        // made again below.
        if (!context.storeOffers?.siteId.isNullOrEmpty()) {
            context.viewModel!!.fetchStoreSuccessURLs(context.storeOffers?.siteId!!)
        }
        // If several rewards carry a script, the last one in the list wins. With none, the
        // selector stays an empty string.
        context.rewardsList?.forEach {
            if (it?.successPageAndroidScript != null)
                storeSuccessSelector = it.successPageAndroidScript
        }
        // This task and the one below each run on the main thread 4000 ms after the page finished,
        // by which time the web view may show another page.
        Handler(Looper.getMainLooper()).postDelayed(
            AsyncRunnableTask(
                view,
                storeSuccessSelector,
                result,
                context,
            ), 4000
        )
        if (!context.storeOffers?.siteId.isNullOrEmpty()) {
            context.viewModel!!.fetchStoreSuccessURLs(context.storeOffers?.siteId!!)
        }
        context.rewardsList?.forEach {
            if (it?.storeCartInfo != null)
                it.storeCartInfo.forEach { data ->
                if (url != null) {
                    // Matching is case-sensitive, and a later matching entry overrides the
                    // order-amount script of an earlier one.
                    if (url.contains(data.url, ignoreCase = false)) {
                        orderAmount = data.orderAmountScriptAndroid
                    }
                }
            }
        }

        Handler(Looper.getMainLooper()).postDelayed(
            JsEvaluationTask(view, orderAmount, context, url),
            4000
        )

        context.rewardsList?.forEach {
            if (it?.storeSuccessURLs != null)
                it.storeSuccessURLs.forEach { data ->
                    if (url != null) {
                        if (url.contains(data, ignoreCase = true)) {
                            // Instant rewards are sent only while previousSiteId is "0", once for
                            // every success URL the page URL contains, so several matches send
                            // several requests.
                            if (context.previousSiteId == "0")
                                context.viewModel!!.sendInstantRewards("0", context.webUrl ?: "", context.tripId)
                        }
                    }
                }
        }

        // toInt throws if the site id is not numeric, and the non-null assertion throws if
        // landingActivity is null.
        if (!context.storeOffers?.siteId.isNullOrEmpty()) {
            val activity = context.landingActivity
            activity!!.viewModel?.posttrackurlsdetails(
                context.storeOffers?.siteId?.toInt() ?: 0,
                context.tripId, context.messages.toString()
            )
        }

    }

    override fun onPageStarted(
        view: WebView,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        // Each new load clears the error view and restarts progress at 0 until onPageFinished sets
        // it to 100.
        context.binding!!.errorInclude.root.visibility = View.GONE
        context.binding!!.webView.visibility = View.VISIBLE
        context.binding!!.progressBar.visibility = View.VISIBLE
        context.binding!!.progressBar.progress = 0
    }

    @SuppressLint("NewApi")
    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError) {
        // Errors are only logged; the page and its views are left as they are.
        Log.e("error", ":" + error.description)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // http and https links stay in the web view. A null request gives the text "null", which
        // falls through to the intent branch.
        if (request?.url.toString().startsWith("http://") || request?.url.toString().startsWith("https://")) {
            return false
        } else {
            // Other schemes are opened by another app, and the back stack is popped afterwards. If
            // no app can open the link, the exception is swallowed silently. true is returned in
            // both cases, so the web view never tries to load the link itself.
            try {
                val regularIntent = Intent(Intent.ACTION_VIEW, request?.url)
                view.context.startActivity(regularIntent)
                context.activity?.supportFragmentManager
                    ?.popBackStack()
            } catch (e: Exception) {
            }
            return true
        }
    }
}
