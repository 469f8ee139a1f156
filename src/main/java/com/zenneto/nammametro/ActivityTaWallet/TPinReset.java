/*
 * Shows the T-PIN management web page in a WebView, with a toolbar whose Up arrow acts as Back.
 * onCreate calls AppUtils.setupScreen and reads the session's language and mobile number. It fills
 * both into the AppConfig.taTpinManagement template and loads the result. Afterwards a client
 * closes the activity when the page navigates to AppConfig.taExitUrl.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

public class TPinReset extends AppCompatActivity {
    /**
     * Assigned in onCreate and made the support action bar, so the Up-arrow settings below apply
     * to it.
     */
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpin_reset);
        AppUtils.updateLocale(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.tpin_reset));
        // This must run before getSupportActionBar is used, or the null check skips the Up-arrow
        // setup.
        setSupportActionBar(toolbar);

        try {

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            AppUtils.setupScreen(this, UiTexts.loading, false);

            // Only an exact "en" session language selects English. Null or any other value gives
            // "kn".
            String lang = "kn";
            if ("en".equals(ApplicationClass.SessionManager.getLanguage())) {
                lang = "en";
            }
            WebView wv;
            wv = findViewById(R.id.webview);
            WebSettings ws = wv.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setLoadWithOverviewMode(true);
            ws.setBuiltInZoomControls(true);
            ws.setUseWideViewPort(true);
            wv.requestFocusFromTouch();
            wv.setInitialScale(1);
            // This default client is swapped out below for the exit-URL client, which handles all
            // later link navigation.
            wv.setWebViewClient(new WebViewClient());
            wv.setWebChromeClient(new WebChromeClient());
            // The mobile number is substituted first and the language second. With a number of
            // 9000000000 and English, "<mobileNumber>" and "<lang>" become "9000000000" and "en".
            // Both placeholders are matched literally because they contain no regex
            // metacharacters.
            wv.loadUrl(AppConfig.taTpinManagement.replaceAll("<mobileNumber>", ApplicationClass.SessionManager.getMobileNumber()).replaceAll("<lang>", lang));
            // Close the screen once the page navigates to the exit URL.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Only a URL string exactly equal to the configured exit URL finishes the
                    // activity. Returning true also stops the WebView from loading that URL.
                    if (request.getUrl().toString().equals(AppConfig.taExitUrl)) {
                        finish();
                        return true;
                    }
                    // Other URLs fall through to the default behaviour and load in this WebView.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        } catch (Exception e) {
            // Setup failures are logged and swallowed, so the screen can stay open without a
            // loaded page.
            ErrorLogger.logError();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow gives the same result as pressing Back, and any other menu item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
