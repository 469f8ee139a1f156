/*
 * Shows either a remote page or an inline HTML string in a WebView, chosen by the "url_link" and
 * "web_content" intent extras. It sits under a toolbar with a black back arrow and a title from
 * the "title" extra. For a URL, the progress bar stays up until ContentWebViewClient sees the page
 * finish; inline content is shown at once. Every user interaction stores the current time in the
 * default shared preferences under "current_time" and runs the application's beat callback task if
 * one exists.
 */
package com.renvalio.compare;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.renvalio.compare.databinding.WebViewBinding;
import com.renvalio.compare.utils.Task;
import com.renvalio.compare.utils.UiUtils;

public final class CHEGWebViewActivity extends AppCompatActivity {
    public WebViewBinding binding;
    public String webContent;
    public String urlLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind the status bar while keeping insets stable as the system
        // bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_cheg_web_view);
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(DrawableResources.cheg_ic_back);
        }
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.show();
        }
        // The next setText runs unconditionally and replaces this one, so the shown title is the
        // "title" extra, or empty text when that extra is absent.
        binding.toolbar.titleView.setText(getResources().getString(StringResourceIds.cheg_contact_us));
        Drawable upArrow = binding.toolbar.toolbar.getNavigationIcon();
        if (upArrow != null) {
            // SRC_ATOP keeps the icon's shape and paints it chegBlack.
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this, ColorResourceIds.chegBlack), BlendModeCompat.SRC_ATOP));
        }
        binding.toolbar.titleView.setText(getIntent().getStringExtra("title"));
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("web_content")) {
                webContent = getIntent().getStringExtra("web_content");
            }
            if (getIntent().hasExtra("url_link")) {
                urlLink = getIntent().getStringExtra("url_link");
            }
            if (getIntent().hasExtra("title")) {
                Log.d("Title", String.valueOf(getIntent().getStringExtra("title")));
                binding.toolbar.titleView.setText(getIntent().getStringExtra("title"));
            }
        }
        // A null or empty URL skips the network load; with a URL, the page stays hidden behind the
        // progress bar until onPageFinished.
        if (!(urlLink == null || urlLink.length() == 0)) {
            binding.webView.setWebViewClient(new ContentWebViewClient(binding));
            binding.webView.loadUrl(urlLink);
        }

        if (!(webContent == null || webContent.length() == 0)) {
            // The asset base URL lets relative references in the formatted HTML resolve against
            // app assets; when both extras are present, this load is issued after the URL load.
            binding.webView.loadDataWithBaseURL("file:///android_asset/font.css", UiUtils.formatHtmlContent(webContent), "text/html", "utf-8", null);
            binding.progressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still passes the item on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class ContentWebViewClient extends WebViewClient {
        public WebViewBinding binding;

        public ContentWebViewClient(WebViewBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.progressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads clicked links in this same WebView and returns true, so no other app handles
            // them.
            view.loadUrl(url);
            return true;
        }
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        long time = System.currentTimeMillis();
        // The editor is kept in the shared static PreferencesHolder.editor, and apply writes
        // asynchronously.
        PreferencesHolder.editor = androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.Companion.applicationContext()).edit();
        SharedPreferences.Editor editor = PreferencesHolder.editor;
        editor.putLong("current_time", time);
        PreferencesHolder.editor.apply();
        Task task = RenvalioApplication.Companion.chegBeatCallBack();
        if (task != null) {
            task.run();
        }
    }
}
