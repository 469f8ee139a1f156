/*
 * Shows a pass FAQ page in an embedded WebView under a toolbar that offers up navigation. onCreate
 * applies the saved locale and lays the window out edge to edge. It then reads the "passType"
 * extra from the launching intent and loads a page whose query carries that pass type and an
 * English or Kannada language flag chosen from the session language. The toolbar home item and the
 * back image both route through onBackPressed, which also finishes the activity.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;

public class FAQ extends AppCompatActivity {
    // View initialization section start
    public Toolbar toolbar;
    // View initialization section end
    public String passType;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that the inflated layout and the
        // getString calls below use the chosen language.
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_faq);

        toolbar = findViewById(R.id.toolbar_faq);
        toolbar.setTitle(getString(R.string.faq));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // Enable full utilization of space even in punch-hole displays
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // This flag is set on every API level, unlike the cutout mode above, which only exists
        // from Android P.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.requestFocusFromTouch();
        // Initial scale 1, together with overview mode and the wide viewport, opens the page
        // zoomed out to its full width, and the built-in zoom controls let the user enlarge it.
        webView.setInitialScale(1);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        Intent intent = getIntent();
        // With no intent, nothing is loaded and no message is shown.
        if (intent != null) {
            passType = intent.getStringExtra("passType");
            if (passType != null) {
                // Any session language other than "en" selects the Kannada page.
                if ("en".equals(ApplicationClass.sessionManager.getLanguage())) {
                    webView.loadUrl(AppUtils.serverUrl("https://metro-help.example/bwi_mobile/FAQ.html?pass=pass" + passType + "&lang=eng"));
                } else {
                    webView.loadUrl(AppUtils.serverUrl("https://metro-help.example/bwi_mobile/FAQ.html?pass=pass" + passType + "&lang=kan"));
                }
            } else {
                // A missing extra leaves the WebView empty and shows a failure dialog instead.
                AppUtils.showFailure(FAQ.this, getString(R.string.something_went_wrg_msg));
            }
        }

        ImageView passInfoBackImageView = findViewById(R.id.imgPassFaqBack);
        passInfoBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed makes the tap behave the same as the system back
                // button and the toolbar home item.
                onBackPressed();
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
