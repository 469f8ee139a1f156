/*
 * Observer for PaymentButtonFragment LiveData. Mode 0 shows the toggle view on true and hides it
 * on false, mode 1 recolours the info text from a colour resource id, and any other mode sets the
 * label text to the posted string.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class ViewUpdateObserver implements Observer {
    // Selects which LiveData value this observer handles
    public final int mode;
    public final PaymentButtonFragment fragment;

    public ViewUpdateObserver(PaymentButtonFragment paymentButtonFragment, int i) {
        this.mode = i;
        this.fragment = paymentButtonFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        PaymentButtonFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                Boolean it = (Boolean) obj;
                int initTrigger = PaymentButtonFragment.initTrigger;
                // True gives VISIBLE (0) and false gives GONE (8); a null Boolean throws when
                // unboxed.
                if (it.booleanValue()) {
                    View view = fragment.toggleView;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view2 = fragment.toggleView;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                }
                return;
            }
            case 1: {
                // The value is a colour resource id resolved against requireContext, which throws
                // when the fragment is detached. It is reached only when infoText exists.
                Integer txtColor = (Integer) obj;
                TextView textView = fragment.infoText;
                if (textView != null) {
                    Context requireContext = fragment.requireContext();
                    int colorRes = txtColor.intValue();
                    Object lock = androidx.core.content.a.a_4;
                    textView.setTextColor(androidx.core.content.a.d.a(requireContext, colorRes));
                    return;
                }
                return;
            }
            default: {
                String str = (String) obj;
                TextView textView2 = fragment.labelText;
                if (textView2 != null) {
                    // A null string leaves the label showing empty text.
                    textView2.setText(str);
                    return;
                }
                return;
            }
        }
    }
}
