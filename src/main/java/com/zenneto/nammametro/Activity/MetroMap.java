/*
 * Shows the metro map in a WebView under a custom toolbar. onCreate styles the toolbar text and
 * back icon and lets the window draw into display cutouts and past the screen limits. It then sets
 * the WebView up for JavaScript, zoom and a wide viewport, and posts ActionRunnable2 with this
 * activity 100 ms later. The toolbar home button and the system back press both end in finish.
 */
package com.zenneto.nammametro.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenneto.nammametro.R;

public class MetroMap extends AppCompatActivity {

    /**
     * Start index for the toolbar child loop.
     */
    public static final int DEFAULT_VALUE = 0;
    public Toolbar toolbar;
    public WebView mapWebView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_metro_map);

        toolbar = findViewById(R.id.toolbar);
        final String toolbarTitle = androidx.core.app.UiTexts.menuMap;
        toolbar.setTitle(toolbarTitle);
        setSupportActionBar(toolbar);
        // Every TextView child of the toolbar gets 16sp white text; other children are left
        // unchanged.
        for (int i = DEFAULT_VALUE; i < toolbar.getChildCount(); i++) {
            final View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                final TextView textView = (TextView) view;
                final float textSize = 16;
                textView.setTextSize(textSize);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The cast needs R.drawable.back to be a bitmap resource; a vector drawable would
            // throw ClassCastException. The bitmap is then scaled to 20 by 20 pixels whatever the
            // screen density.
            final Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.back)).getBitmap();
            final BitmapDrawable drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, 20, 20, true));
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }

        // Cutout mode exists only from API 28 (P), so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Lets the window extend beyond the screen decor, so the map can use the full display.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mapWebView = findViewById(R.id.webview);

        final WebSettings webSettings = mapWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        mapWebView.requestFocusFromTouch();
        // The initial scale is in percent; with a wide viewport and overview mode on, a value of 1
        // opens the page zoomed out as far as WebView allows.
        final int initialScale = 1;
        mapWebView.setInitialScale(initialScale);
        final Handler webViewHandler = new Handler(Looper.getMainLooper());
        // Both clients are attached before the delayed runnable is posted, and the WebViewClient
        // keeps page loads inside this WebView.
        mapWebView.setWebViewClient(new WebViewClient());
        mapWebView.setWebChromeClient(new WebChromeClient());
        webViewHandler.postDelayed(new ActionRunnable2(0, this), 100);

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        // Calling finish after super ends the activity even if the back dispatch did not.
        super.onBackPressed();
        finish();
    }

}
