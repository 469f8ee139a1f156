/*
 * Declares a binding for a layout with a WebView, a progress bar, a retry button, text and image
 * views, and one included-layout binding. A subclass locates these and passes them to the
 * constructor, which only stores them.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Declared abstract, so only a subclass can be instantiated.
 */
public abstract class WebViewBinding2 extends BaseDataBinding {        @NonNull
        public final ImageView logoImage;        @NonNull
        public final TextView titleText;        @NonNull
        public final TextView messageText;        @NonNull
        public final ImageView iconImage;        @NonNull
        public final com.renvalio.compare.databinding.HeaderBinding loadingBinding;        @NonNull
        public final WebView webView;        @NonNull
        public final TextView footerText;        @NonNull
        public final ProgressBar progressBar;        @NonNull
        public final MaterialButton retryButton;        @NonNull
        public final ConstraintLayout rootLayout;    public WebViewBinding2(Object bindingComponent, View root
        , @NonNull ImageView logoImage
        , @NonNull TextView titleText
        , @NonNull TextView messageText
        , @NonNull ImageView iconImage
        , @NonNull com.renvalio.compare.databinding.HeaderBinding loadingBinding
        , @NonNull WebView webView
        , @NonNull TextView footerText
        , @NonNull ProgressBar progressBar
        , @NonNull MaterialButton retryButton
        , @NonNull ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, 1);
        // Parameters are assigned by position; there are three TextViews and two ImageViews, so
        // swapped arguments compile and bind the wrong views.
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        // loadingBinding is the child binding of an included layout, not a view.
        this.loadingBinding = loadingBinding;
        this.webView = webView;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
    }

}
