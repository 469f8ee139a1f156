/*
 * Shows a FAQ web page inside a WebView, with a toolbar whose Up arrow acts as Back. onCreate
 * picks the page language from the session, puts it into the AppConfig.taFaq template and loads
 * the page. It then installs a client that closes the activity when the page navigates to
 * AppConfig.taExitUrl. The toolbar is set as the action bar before it is configured, and the exit
 * client is installed only after the load has started.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

public class TA_FAQ extends AppCompatActivity {
    /**
     * Assigned in onCreate from the layout and installed as the support action bar, so the
     * getSupportActionBar calls below act on this toolbar.
     */
    public Toolbar toolbar;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ta_faq);
        AppUtils.updateLocale(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.faq));
        // This must come before the getSupportActionBar calls, which would otherwise return no
        // toolbar and skip the Up-arrow setup.
        setSupportActionBar(toolbar);

        try {

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            // Any language other than exactly "en", including null, falls back to "kn"; for
            // example, a session language of "ta" still yields "kn".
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
            // The initial zoom is 1 percent, combined with the overview mode and wide viewport
            // settings above.
            wv.setInitialScale(1);
            // The plain client set here is replaced by the exit-URL client a few lines below, so
            // only that later client decides link navigation.
            wv.setWebViewClient(new WebViewClient());
            wv.setWebChromeClient(new WebChromeClient());
            // replaceAll treats "<lang>" as a regex, but it has no special characters and so
            // matches literally, and every occurrence is replaced.
            wv.loadUrl(AppConfig.taFaq.replaceAll("<lang>", lang));
            // Close the screen once the page navigates to the exit URL.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // This is an exact string comparison, so a URL that differs only by a trailing
                    // slash or a query string does not close the screen.
                    if (request.getUrl().toString().equals(AppConfig.taExitUrl)) {
                        finish();
                        return true;
                    }
                    // The default client returns false here, so other links keep loading inside
                    // this WebView.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        } catch (Exception e) {
            // A failure anywhere in the setup is only logged, and the activity stays open with
            // whatever had been set up before it.
            ErrorLogger.logError();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow that was enabled in onCreate, and it is routed to the
        // normal back handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
