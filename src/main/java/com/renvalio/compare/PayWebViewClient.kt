/*
 * Drives the payment WebView hosted by WebViewFragment and sends the user back once the payment
 * flow reaches a result page. onPageStarted and onPageFinished switch the fragment's progress bar,
 * loading layout, error layout and web view. shouldOverrideUrlLoading keeps http and https links
 * inside the WebView and hands any other scheme to an external activity. For each history change,
 * doUpdateVisitedHistory launches a coroutine in fragment.scope that waits, matches keywords in
 * the URL and pops the back stack, in some cases also setting a flag on the landing activity's
 * view model.
 */
package com.renvalio.compare

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvalio.compare.utils.UiUtils
import com.google.android.gms.common.wrappers.ViewHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayWebViewClient(
    private val fragment: WebViewFragment
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)

        val ur = Uri.parse(url).toString()
        var landingActivity: CHEGLandingActivity ?=null
        fragment.scope.launch {
            // Each history update waits six seconds before checking, so several URL changes in a
            // row schedule several independent checks.
            delay(6000)
            // Branch order matters: payment-failure is tested before the generic failure branch,
            // so such a URL pops the stack without setting showProgress.
            if (ur.contains("success")) {

                landingActivity = fragment.landingActivity ?: landingActivity
                landingActivity!!.viewModel!!.showDialog.value = true
                // Popping is skipped once the fragment's state is saved, because a back stack
                // change after onSaveInstanceState throws IllegalStateException.
                if (!fragment.isStateSaved) {
                    fragment.parentFragmentManager.popBackStack()
                }
            } else if (ur.contains("payment-failure")) {
                if (!fragment.isStateSaved) {
                    fragment.parentFragmentManager.popBackStack()
                }
            } else if (ur.contains("payment progress") || ur.contains("payment-pending")) {
                if (!fragment.isStateSaved) {
                    // Pops down to the back stack entry named after GiftCardBuyNowFragment; flag 0
                    // keeps that entry itself on the stack.
                    fragment.parentFragmentManager.popBackStack(
                        GiftCardBuyNowFragment::class.simpleName, 0
                    )
                }
            } else if (ur.contains("failure")) {

                landingActivity = fragment.landingActivity ?: landingActivity
                landingActivity!!.viewModel!!.showProgress.value = true
                if (!fragment.isStateSaved) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.progressBar.visibility = View.GONE
        ViewHelpers.hide(fragment.binding.loadingLayout)
        fragment.binding.progressBar.progress = 100
        //show webview
        UiUtils.showView(fragment.binding.webView)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.binding.errorLayout.root.visibility = View.GONE
        fragment.binding.webView.visibility = View.VISIBLE
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.progressBar.progress = 0
    }

    @SuppressLint("NewApi")
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Log.e("error", ":${error!!.description}")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url.toString()
        val newUrl = request?.url.toString()
        // Returning false lets the WebView load web URLs itself.
        if (newUrl.startsWith("http://") || request?.url.toString()
                .startsWith("https://")
        ) {
            return false
        } else {
            try {
                // The ACTION_VIEW intent opens newUrl.
                view!!.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
                )
                fragment.activity?.supportFragmentManager
                    ?.popBackStack()
            } catch (ex: Exception) {

            }
            // The URL is reported as handled even when startActivity throws, so the WebView does
            // not load a non-web scheme itself.
            return true
        }
    }


}
