/*
 * Holds a web screen's app bar, progress bar, web view and a nested toolbar binding as final
 * references set once by the constructor. Concrete subclasses supply any binding logic.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewBinding extends BaseDataBinding {


    public final AppBarLayout appBar;

    public final ProgressBar progressBar;

    public final WebView webView;

    public final com.renvalio.compare.databinding.ToolbarBaseBinding toolbar;

    public WebViewBinding(final Object dataBindingComponent, final View root_
        , final AppBarLayout appBar
        , final ProgressBar progressBar
        , final WebView webView
        , final com.renvalio.compare.databinding.ToolbarBaseBinding toolbar
    ) {
        super(dataBindingComponent, root_, 1);
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.webView = webView;
        this.toolbar = toolbar;
    }
}
