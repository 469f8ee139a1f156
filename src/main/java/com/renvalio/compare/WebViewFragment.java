/*
 * Shows a web page inside a WebView and drives the landing activity's app bar around it. onAttach
 * reads the URL from the "url_link" argument. onCreateView loads that URL and shows the loading
 * layout. onViewCreated then configures the settings and installs a PayWebViewClient. onResume
 * shows the app bar and navigation and onDestroy hides them. A coroutine scope on the main
 * dispatcher hangs off job, which is cancelled in onDestroyView.
 */
package com.renvalio.compare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvalio.compare.databinding.WebViewScreenBinding;

public final class WebViewFragment extends Fragment {
    public WebViewScreenBinding binding;
    /**
     * Cancelling this job cancels coroutines launched in scope, since scope's context includes it.
     */
    public final kotlinx.coroutines.Job job = kotlinx.coroutines.JobKt.Job(null);
    public final kotlinx.coroutines.CoroutineScope scope =
            com.google.android.gms.common.wrappers.ViewHelpers.scopeOf(kotlinx.coroutines.Dispatchers.getMain().plus(job));
    public CHEGLandingActivity landingActivity;
    /**
     * Bundle.getString returns null for a missing key, so url can become null here despite this ""
     * default.
     */
    public String url = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url_link");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_pay, container, false, null);
        // The cast throws if the fragment is hosted by any other activity; onResume and onDestroy
        // depend on this reference.
        landingActivity = (CHEGLandingActivity) getActivity();
        // The settings below are applied in onViewCreated, which runs after this method returns.
        if (url != null)
            binding.webView.loadUrl(url);
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.loadingLayout);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        landingActivity.setAppBarAndNavVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel the fragment's coroutine job
        job.cancel(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the bars here and hiding them in onDestroy brings them back each time this page
        // returns to the foreground.
        landingActivity.setAppBarAndNavVisible(true);
        landingActivity.checkViewModel();
        landingActivity.resetToolbar();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        // File and content URL access are turned off, and MIXED_CONTENT_NEVER_ALLOW below stops an
        // https page from loading http resources.
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setAllowContentAccess(false);
        binding.webView.setWebViewClient(new PayWebViewClient(this));
        // The page starts at 100 percent scale.
        binding.webView.setInitialScale(100);
        // With false, only the in-memory cache is cleared and cached files on disk are kept.
        binding.webView.clearCache(false);
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
}
