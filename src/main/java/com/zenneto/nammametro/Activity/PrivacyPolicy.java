/*
 * Shows the privacy policy page inside this activity. The back icon is wired through
 * DispatchClickListener kind 0, and the WebView is set up before any page is loaded.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;

/**
 * Shows the privacy policy page in a WebView, in English or Kannada by the saved language, like the
 * terms page.
 */
public class PrivacyPolicy extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.imgPrivacyPolicyBack).setOnClickListener(new DispatchClickListener(0, this));
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // JavaScript is on, and the wide viewport with overview mode makes the page fit the screen
        // width.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Any language other than "en", null included, loads the Kannada page. Both addresses pass
        // through AppUtils.serverUrl before loading.
        if ("en".equals(ApplicationClass.sessionManager.getLanguage())) {
            webView.loadUrl(AppUtils.serverUrl("https://transit-app.example/bwi_mobile/privacy_policy.html?lang=eng"));
        } else {
            webView.loadUrl(AppUtils.serverUrl("https://transit-app.example/bwi_mobile/privacy_policy.html?lang=kan"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
