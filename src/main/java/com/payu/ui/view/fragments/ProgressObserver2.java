/*
 * Observer for CheckoutFragment LiveData. Mode 0 hides the loading layout and overlay once a true
 * value arrives and records this in isLoadingHidden. Any other mode shows the error layout and
 * puts the posted String into the error text.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ProgressObserver2 implements Observer {
    // Selects which LiveData value this observer handles
    public final int mode;
    public final CheckoutFragment fragment;

    public ProgressObserver2(CheckoutFragment checkoutFragment, int i) {
        this.mode = i;
        this.fragment = checkoutFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        CheckoutFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                Boolean it = (Boolean) obj;
                int initTrigger = CheckoutFragment.initTrigger;
                // A false value is ignored, so this observer only ever hides the loading views and
                // never shows them again.
                if (!it.booleanValue()) {
                    return;
                }
                View view = fragment.progressLayout;
                if (view != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    view.setVisibility(8);
                }
                View view2 = fragment.progressOverlay;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                // The flag is set even when both views are null.
                fragment.isLoadingHidden = true;
                return;
            }
            default: {
                String error = (String) obj;
                View view3 = fragment.errorLayout;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
                View view4 = fragment.errorText;
                if (view4 != null) {
                    view4.setVisibility(0);
                }
                TextView textView = fragment.errorText;
                if (textView != null) {
                    // A null error string shows empty text, because TextView.setText treats null
                    // as empty.
                    textView.setText(error);
                    return;
                }
                return;
            }
        }
    }
}
