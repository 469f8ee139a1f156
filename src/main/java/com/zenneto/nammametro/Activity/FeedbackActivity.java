/*
 * Shows a feedback survey in an embedded WebView under a toolbar that offers up navigation.
 * onCreate sets up the toolbar, enables JavaScript and zoom on the WebView, and loads an English
 * or Kannada survey chosen from the session language. The toolbar home item and the system back
 * button both leave through onBackPressed, which also finishes the activity.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;

public class FeedbackActivity extends AppCompatActivity {
    // View initialization section start
    public Toolbar toolbar;
    // View initialization section end

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(UiTexts.menuFeedback);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        WebView webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.requestFocusFromTouch();
        // Initial scale 1, with overview mode and the wide viewport, opens the survey zoomed out
        // to fit its width, and zoom controls let the user enlarge it.
        webView.setInitialScale(1);
        // A plain WebViewClient keeps navigation between survey pages inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // Any session language other than "en" loads the Kannada survey.
        if ("en".equals(ApplicationClass.sessionManager.getLanguage())){
            webView.loadUrl(AppUtils.serverUrl("https://www.surveymonkey.co.uk/r/SURVEY_ID_ENGLISH"));
        } else {
            webView.loadUrl(AppUtils.serverUrl("https://www.surveymonkey.co.uk/r/SURVEY_ID_KANNADA"));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled the same as the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
