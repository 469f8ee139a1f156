/*
 * Checkout fragment observer with two branches picked by type. Type 0 writes a String into
 * messageView, recolors it with the configured primary color together with the payu_color_0065ff
 * resource, and makes it visible. Other types show progressView for true and hide it for false.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.ColorResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;

public final class TextColorObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final CheckoutFragment2 fragment;

    public TextColorObserver(CheckoutFragment2 checkoutFragment2, int i) {
        this.type = i;
        this.fragment = checkoutFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        CheckoutFragment2 checkoutFragment2 = this.fragment;
        switch (i) {
            case 0:
                // No null check is made here, so a null String still sets the text and shows the
                // view.
                String warningText = (String) obj;
                TextView textView = checkoutFragment2.messageView;
                if (textView != null) {
                    textView.setText(warningText);
                }
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                // requireContext throws when the fragment is detached, so this branch needs an
                // attached fragment.
                Context requireContext = checkoutFragment2.requireContext();
                TextView textView2 = checkoutFragment2.messageView;
                BaseApiLayer baseApiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                BaseConfig config;
                String str = null;
                // The primary color is null when the API layer or its config is missing.
                if (!(baseApiLayer == null || (config = baseApiLayer.getConfig()) == null)) {
                    str = config.getPrimaryColor();
                }
                viewUtils.updateTextColor(requireContext, textView2, str, ColorResources.payu_color_0065ff);
                View view = checkoutFragment2.messageView;
                if (view != null) {
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                Boolean showDialog = (Boolean) obj;
                int i3 = CheckoutFragment2.REQUEST_CODE;
                // true gives View.VISIBLE (0) and false View.GONE (8); unboxing a null Boolean
                // throws NullPointerException.
                if (showDialog.booleanValue()) {
                    View view2 = checkoutFragment2.progressView;
                    if (view2 != null) {
                        view2.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view3 = checkoutFragment2.progressView;
                if (view3 != null) {
                    view3.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
