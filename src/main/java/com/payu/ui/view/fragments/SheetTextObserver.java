/*
 * Checkout fragment observer with two branches picked by type. Type 0 shows a String in
 * messageView with the payu_color_de350b text color and makes the view visible, or hides the view
 * when the String is null. Other types dismiss the fragment's bottomSheetDialog when a true value
 * arrives and a dialog is present.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.ColorResources;

public final class SheetTextObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final CheckoutFragment2 fragment;

    public SheetTextObserver(CheckoutFragment2 checkoutFragment2, int i) {
        this.type = i;
        this.fragment = checkoutFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        CheckoutFragment2 checkoutFragment2 = this.fragment;
        switch (i) {
            case 0:
                String it = (String) obj;
                // An empty string is still shown; only null hides the message.
                if (it != null) {
                    TextView textView = checkoutFragment2.messageView;
                    if (textView != null) {
                        textView.setText(it);
                    }
                    TextView textView2 = checkoutFragment2.messageView;
                    if (textView2 != null) {
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached.
                        textView2.setTextColor(ContextCompat.getColor(checkoutFragment2.requireContext(), ColorResources.payu_color_de350b));
                    }
                    View view = checkoutFragment2.messageView;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view2 = checkoutFragment2.messageView;
                if (view2 != null) {
                    // 8 is View.GONE, so the hidden message takes no layout space.
                    view2.setVisibility(8);
                    return;
                }
                return;
            default:
                Boolean it2 = (Boolean) obj;
                int i3 = CheckoutFragment2.REQUEST_CODE;
                // false, or a null dialog, leaves everything unchanged.
                if (it2.booleanValue() && checkoutFragment2.bottomSheetDialog != null) {
                    checkoutFragment2.bottomSheetDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
