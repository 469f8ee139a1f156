/*
 * Checkout fragment observer with two branches picked by type. Type 0 takes an Event wrapping a
 * Boolean and toggles warningView between VISIBLE and GONE. Other types enable or disable
 * actionView through ViewUtils.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.Event;

public final class ViewEnabledObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final CheckoutFragment2 fragment;

    public ViewEnabledObserver(CheckoutFragment2 checkoutFragment2, int i) {
        this.type = i;
        this.fragment = checkoutFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        CheckoutFragment2 checkoutFragment2 = this.fragment;
        switch (i) {
            case 0:
                Event event = (Event) obj;
                int i2 = CheckoutFragment2.REQUEST_CODE;
                // A null result from getContentIfNotHandled leaves warningView unchanged.
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    View view = checkoutFragment2.warningView;
                    if (view != null) {
                        // true gives View.VISIBLE (0) and false View.GONE (8).
                        view.setVisibility(booleanValue ? 0 : 8);
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean it = (Boolean) obj;
                int i3 = CheckoutFragment2.REQUEST_CODE;
                // The view is passed on as stored, including when actionView is null.
                if (it.booleanValue()) {
                    ViewUtils.INSTANCE.enableView(checkoutFragment2.actionView);
                    return;
                } else {
                    ViewUtils.INSTANCE.disableView(checkoutFragment2.actionView);
                    return;
                }
        }
    }
}
