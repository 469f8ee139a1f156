package com.renvalio.compare;

import android.view.KeyEvent;
import android.view.View;

/**
 * Lets the WebView take back presses while it has history. Otherwise the key falls through to
 * default handling.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final CHEGWebViewBottomSheetFragment host;

    public BackKeyListener(CHEGWebViewBottomSheetFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        CHEGWebViewBottomSheetFragment host = this.host;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !host.binding.webView.canGoBack()) {
            return false; // Don't interfere with the default implementation
        }

        // Handle back button press in WebView
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            host.binding.webView.goBack();
        }

        return event.getKeyCode() == KeyEvent.KEYCODE_BACK; // Return true if the event is consumed
    }
}
