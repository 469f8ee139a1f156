/*
 * EMI fragment observer with two branches picked by type: type 0 takes a Boolean and changes
 * nothing, and other types write the received String into footerEmiName when that view exists.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final EmiFragment fragment;

    public TextObserver(EmiFragment emiFragment, int i) {
        this.type = i;
        this.fragment = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        EmiFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = EmiFragment.DEFAULT_CODE;
                // Unboxing still throws NullPointerException if a null Boolean is delivered.
                bool.booleanValue();
                return;
            default:
                String str = (String) obj;
                TextView textView = fragment.footerEmiName;
                // A null footerEmiName means the value is dropped.
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
        }
    }
}
