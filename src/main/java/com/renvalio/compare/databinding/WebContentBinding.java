/*
 * Holds the views of a web content screen: a WebView with a ProgressBar, an image, a text view,
 * the root layout, and two included bindings for a header and an error page. All are final and set
 * by the constructor, which passes 2 as its third base-constructor argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends BaseDataBinding {

  public final ConstraintLayout rootLayout;

  public final LottieViewBinding headerInclude;

  public final ImageView imageView;

  public final TextView textView;

  public final ErrorPageLayoutBinding errorInclude;

  public final ProgressBar progressBar;

  public final WebView webView;

  /**
   * Arguments are assigned strictly by position, so callers must follow this parameter order.
   */
  public WebContentBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, LottieViewBinding headerInclude, ImageView imageView,
      TextView textView, ErrorPageLayoutBinding errorInclude, ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
    this.imageView = imageView;
    this.textView = textView;
    this.errorInclude = errorInclude;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
