/*
 * Goes back in the fragment's WebView when the received value is an empty quoted string or "null".
 */
package com.renvalio.compare

import android.webkit.ValueCallback

class WebViewGoBackCallback(private val webFragment: CHEGWebViewBottomSheetFragment) :
    ValueCallback<Any> {
    override fun onReceiveValue(value: Any?) {
        if (value as String? == "\"\"" || value == "null") {
            if (!webFragment.sourceName.isNullOrEmpty())
                // Only when sourceName is set. A null binding throws.
                webFragment.binding!!.webView.goBack()
        }
    }
}
