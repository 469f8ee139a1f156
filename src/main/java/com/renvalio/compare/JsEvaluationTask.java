/*
 * Runnable that evaluates a JavaScript string in a WebView and hands the result, with resultId, to
 * an InstantRewardsCallback for the given bottom sheet fragment. WebView requires
 * evaluateJavascript to be called on its UI thread, so run must execute there.
 */
package com.renvalio.compare;

import android.webkit.WebView;

public final class JsEvaluationTask implements Runnable {
    public final String resultId;
    public final String script;
    public final CHEGWebViewBottomSheetFragment callback;
    public final WebView webView;

    public JsEvaluationTask(WebView webView, String script, CHEGWebViewBottomSheetFragment callback, String resultId) {
        this.webView = webView;
        this.script = script;
        this.callback = callback;
        this.resultId = resultId;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        String script = this.script;
        CHEGWebViewBottomSheetFragment callback = this.callback;
        String resultId = this.resultId;
        int defaultValue = CHEGWebViewBottomSheetFragment.DEFAULT_VALUE;
        // The result string reaches the callback asynchronously, after run has returned.
        webView.evaluateJavascript(script, new InstantRewardsCallback(callback, resultId));
    }
}
