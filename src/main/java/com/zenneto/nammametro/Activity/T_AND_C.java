/*
 * Shows the terms and conditions page in a WebView under a toolbar with an up arrow. onCreate sets
 * up the toolbar and a full-screen window, then configures the WebView. It loads the English page
 * when the session language is "en" and the Kannada page for any other value. The toolbar's up
 * item goes through onBackPressed, which finishes the activity.
 */
package com.zenneto.nammametro.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;

public class T_AND_C extends AppCompatActivity  {

    public         TextView     titleView;
    public         ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_and_c);
        Toolbar toolbar = findViewById(R.id.toolbar_t_and_c);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Display cutout mode only exists from API 28, so older devices skip this step.
        // Short-edges mode lets the layout extend into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen decor, so the content can
        // sit under the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.imgPassFaqBack);
        titleView.setText(getText(R.string.t_c));

        WebView webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Overview mode, a wide viewport and an initial scale of 1 together make the page open
        // zoomed out to its full width. Built-in zoom lets the user zoom back in.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.requestFocusFromTouch();
        webView.setInitialScale(1);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The literal is written first, so a null language does not throw. Any value other than
        // "en", null included, loads the Kannada page.
        if("en".equals(ApplicationClass.sessionManager.getLanguage())) {
            webView.loadUrl(AppUtils.serverUrl("https://transit-app.example/bwi_mobile/T&C.html?lang=eng"));
        } else {
            webView.loadUrl(AppUtils.serverUrl("https://transit-app.example/bwi_mobile/T&C.html?lang=kan"));
        }
        backButton.setOnClickListener(new ActionClickListener2(4,this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling so the activity closes in any case.
        super.onBackPressed();
        this.finish();
    }

 }
