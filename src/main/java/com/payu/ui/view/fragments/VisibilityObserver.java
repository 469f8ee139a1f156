/*
 * Checkout fragment observer with two branches picked by type: type 0 writes a String into
 * titleView, and other types show sectionView for true and hide it for false.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final CheckoutFragment2 fragment;

    public VisibilityObserver(CheckoutFragment2 checkoutFragment2, int i) {
        this.type = i;
        this.fragment = checkoutFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        CheckoutFragment2 checkoutFragment2 = this.fragment;
        switch (i) {
            case 0:
                String amountText = (String) obj;
                // A null titleView means the amount text is dropped.
                TextView textView = checkoutFragment2.titleView;
                if (textView != null) {
                    textView.setText(amountText);
                    return;
                }
                return;
            default:
                Boolean visibility = (Boolean) obj;
                int i3 = CheckoutFragment2.REQUEST_CODE;
                // Unboxing needs a non-null Boolean; false uses View.GONE (8), so the section
                // frees its layout space instead of only turning invisible.
                if (visibility.booleanValue()) {
                    View view = checkoutFragment2.sectionView;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view2 = checkoutFragment2.sectionView;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
