/*
 * Shows the wallet registration web page inside the app and sends the user back to HomeScreen when
 * the page leaves it. onCreate styles the toolbar and sets a 20 x 20 back arrow, then enables
 * JavaScript and wide-viewport zoom on the WebView. It fills the placeholders of
 * AppConfig.taRegistrationUrl with the URL-encoded session phone, name and email and a language
 * code, and loads the result. A second WebViewClient catches navigation to a login URL or to
 * AppConfig.taExitUrl, starts HomeScreen and finishes. Any exception during this setup is logged,
 * and the screen stays as far as it got.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenneto.nammametro.Activity.DispatchRunnable2;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.net.URLEncoder;

public class TARegistration extends androidx.appcompat.app.AppCompatActivity
{
    public Toolbar toolbar;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // onBackPressed runs on the main thread, so runOnUiThread runs the code-4
        // DispatchRunnable2 at once, before finish(); super.onBackPressed() has already begun
        // closing the activity.
        runOnUiThread(new DispatchRunnable2(4,this));
        finish();
        // Code here will be triggered once the back button is pressed
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        String language ="en";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ta_registration);
        AppUtils.updateLocale(TARegistration.this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.wallet_reg));
        setSupportActionBar(toolbar);

        // Sets 16 sp white text on each TextView that the toolbar holds after setTitle, although
        // the action bar's own title display is turned off further down.
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            View view = toolbar.getChildAt(i);

            if (view instanceof TextView)
            {
                TextView textView = (TextView) view;
                textView.setTextSize(16);

                textView.setTextColor(androidx.core.content.ContextCompat.getColor(TARegistration.this,R.color.colorWhite));
            }
        }

        try
        {
            if (getSupportActionBar() != null)
            {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                // The back icon must be a BitmapDrawable; any other drawable type fails the cast.
                // Because the WebView setup shares this try block, the page would then never load.
                // The icon is scaled to 20 x 20 pixels.
                Drawable drawable = getResources().getDrawable(R.drawable.back);
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 20, 20, true));


                getSupportActionBar().setHomeAsUpIndicator(bitmapDrawable);
            }

            /*-Initialize the webview-*/
            WebView webView = findViewById(R.id.webview);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true); //To display the zoom controls
            webSettings.setUseWideViewPort(true);
            webView.requestFocusFromTouch(); //For setting the focus to the webpage
            // An initial scale of 1 percent, together with wide viewport and overview mode, lets
            // the page open zoomed out to its full width.
            webView.setInitialScale(1);
            // This client only stands in until the intercepting client below replaces it.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient());

            // An empty configured URL leaves the WebView blank, but the navigation client below is
            // still installed.
            if (!AppConfig.taRegistrationUrl.equals(""))
            {
                // URLEncoder turns spaces into "+" and turns $ and \ into percent codes, so these
                // values are safe as replaceAll replacement strings, where $ and \ are special. A
                // null session value throws NullPointerException and jumps to the catch, so
                // neither the page nor the navigation client is set.
                String phone = URLEncoder.encode(ApplicationClass.sessionManager.getPhoneNumber(), "UTF-8");
                String name = URLEncoder.encode(ApplicationClass.sessionManager.getName(), "UTF-8");
                String email = URLEncoder.encode(ApplicationClass.sessionManager.getEmail(), "UTF-8");

                // The code stays "en" only when the session language equals "en"; any other value,
                // null included, sends "kn".
                if(!language.equals(ApplicationClass.sessionManager.getLanguage()))
                    language="kn";

                // replaceAll reads the placeholder as a regex, which matches literally because <
                // and > are not special, and every occurrence is replaced. For example, a name "A
                // B" fills <name> as "A+B".
                String url = AppConfig.taRegistrationUrl.replaceAll ( "<mobileNumber>" , phone );
                url = url.replaceAll ( "<name>" , name );
                url = url.replaceAll ( "<email>" , email );
                url = url.replaceAll ( "<lang>" , language );

                webView.loadUrl(url);
            }

            webView.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
                {
                    // Both checks compare the full URL exactly, so any added query string,
                    // fragment or trailing slash falls through to the default handling.
                    String url = request.getUrl().toString();
                    if (url.equals(AppUtils.serverUrl("https://staging.wallet.example:444/WalletWeb/LoginPage")))
                    {
                        // Navigate to the desired activity
                        Intent intent = new Intent(view.getContext(), HomeScreen.class);
                        view.getContext().startActivity(intent);
                        finish();
                        // Returning true stops the WebView from loading the page; the user lands
                        // on HomeScreen instead and this activity closes.
                        return true;
                    }
                    else if(url.equals(AppConfig.taExitUrl))
                    {
                        // Navigate to the desired activity
                        Intent intent = new Intent(view.getContext(), HomeScreen.class);
                        view.getContext().startActivity(intent);
                        finish();
                        return true;
                    }
                    // The default returns false, so the WebView loads every other URL in place.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        }
        catch (Exception e)
        {
            ErrorLogger.logError();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            // The up arrow starts a new HomeScreen, and the code-8 AppActionRunnable then runs at
            // once on the main thread before this activity finishes.
            Intent intent = new Intent(TARegistration.this, HomeScreen.class);
            startActivity(intent);
            runOnUiThread(new androidx.appcompat.app.AppActionRunnable(8, this));
            finish();

            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }
}
