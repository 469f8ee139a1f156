/*
 * Abstract binding for a web-view screen: it holds a ProgressBar and a WebView as views, plus two
 * nested bindings, loadingLayout and errorLayout, all final and set once by the constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewScreenBinding extends BaseDataBinding {
  public final ProgressBar progressBar;

  public final LottieViewBinding loadingLayout;

  public final ErrorPageLayoutBinding errorLayout;

  public final WebView webView;

  public WebViewScreenBinding(Object _bindingComponent, View _root,
      LottieViewBinding loadingLayout, ErrorPageLayoutBinding errorLayout, ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, 2);
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
