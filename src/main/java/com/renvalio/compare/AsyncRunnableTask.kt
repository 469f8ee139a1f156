/*
 * Wraps one of two deferred jobs in a single Runnable, chosen by which constructor built it. The
 * kind field records that choice, and run() casts the shared target, text and extra fields back to
 * the types that constructor stored. Kind 0 evaluates a script string in a WebView and hands the
 * result to a JsResultCallback. Kind 1 passes an OkHttp client, response callback, request data
 * and URL to the network call helper.
 */
package com.renvalio.compare

import android.webkit.WebView
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.`PayUNetworkHandler$networkCall$2`
import kotlin.jvm.internal.Ref

class AsyncRunnableTask : Runnable {
    private val kind: Int
    private val target: Any?
    private val text: String
    private val firstExtra: Any?
    private val secondExtra: Any?

    constructor(
        webView: WebView,
        data: String,
        window: Ref.ObjectRef<*>,
        fragment: CHEGWebViewBottomSheetFragment
    ) {
        kind = 0
        target = webView
        text = data
        firstExtra = window
        secondExtra = fragment
    }

    constructor(
        client: okhttp3.OkHttpClient,
        complete: PayUAsyncTaskResponse,
        data: PayUNetworkData,
        url: String
    ) {
        kind = 1
        target = client
        firstExtra = complete
        secondExtra = data
        text = url
    }

    override fun run() {
        // Any kind other than 0 takes the network branch, so its casts rely on the second
        // constructor having set every field.
        when (kind) {
            0 -> (target as WebView).evaluateJavascript(
                text,
                JsResultCallback(
                    firstExtra as Ref.ObjectRef<String>,
                    secondExtra as CHEGWebViewBottomSheetFragment
                )
            )
            else -> `PayUNetworkHandler$networkCall$2`.a(
                target as okhttp3.OkHttpClient,
                firstExtra as PayUAsyncTaskResponse,
                secondExtra as PayUNetworkData,
                text
            )
        }
    }
}
