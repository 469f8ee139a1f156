/*
 * Observer for CardFragment LiveData with five reactions chosen by mode. Mode 0 recolours the
 * error text from a colour resource id, mode 1 sets the info text, mode 2 focuses the primary
 * input on true, and mode 3 shows or hides the optional layout. Any other mode shows or hides an
 * error message and then may move focus. Views that are null are skipped, and the fragment's
 * EmiViewModel decides whether that final focus request happens.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.IdResources;
import com.payu.ui.viewmodel.EmiViewModel;

public final class TextFieldObserver implements Observer {
    // Selects which LiveData value this observer handles
    public final int mode;
    public final CardFragment fragment;

    public TextFieldObserver(CardFragment cardFragment, int i) {
        this.mode = i;
        this.fragment = cardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        CardFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                // The value is a colour resource id, not a colour. requireContext throws
                // IllegalStateException when the fragment is detached, and it is reached only when
                // errorText exists.
                Integer txtColor = (Integer) obj;
                TextView textView = fragment.errorText;
                if (textView != null) {
                    Context requireContext = fragment.requireContext();
                    int colorRes = txtColor.intValue();
                    Object lock = androidx.core.content.a.a_4;
                    textView.setTextColor(androidx.core.content.a.d.a(requireContext, colorRes));
                    return;
                }
                return;
            }
            case 1: {
                String str = (String) obj;
                TextView textView2 = fragment.infoText;
                if (textView2 != null) {
                    textView2.setText(str);
                    return;
                }
                return;
            }
            case 2: {
                Boolean it = (Boolean) obj;
                int initTrigger = CardFragment.initTrigger;
                if (it.booleanValue()) {
                    // Unlike the other views, primaryInput is not null-checked, so it must exist
                    // before a true value arrives.
                    fragment.primaryInput.requestFocus();
                    return;
                }
                return;
            }
            case 3: {
                Boolean it2 = (Boolean) obj;
                int initTrigger = CardFragment.initTrigger;
                // True makes the view VISIBLE (0) and false makes it GONE (8); a null Boolean
                // throws when unboxed.
                if (it2.booleanValue()) {
                    View view = fragment.optionalLayout;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view2 = fragment.optionalLayout;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                }
                return;
            }
            default: {
                String str2 = (String) obj;
                boolean isEmpty;
                // Null and "" both count as empty and hide the error text.
                if (str2 != null) {
                    int initTrigger = CardFragment.initTrigger;
                    isEmpty = str2.length() == 0;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    View view3 = fragment.inputContainer;
                    if (view3 != null) {
                        // A non-empty error switches the input container to a rounded-corner
                        // background. The empty branch leaves that background as it is.
                        view3.setBackgroundResource(IdResources.payu_rounded_corner_image_for_edittext);
                    }
                    TextView textView3 = fragment.errorText;
                    if (textView3 != null) {
                        textView3.setText(str2);
                    }
                    TextView textView4 = fragment.errorText;
                    if (textView4 != null) {
                        textView4.setVisibility(0);
                    }
                } else {
                    TextView textView5 = fragment.errorText;
                    if (textView5 != null) {
                        textView5.setVisibility(8);
                    }
                }
                // Focus is requested after either branch, but only when the EmiViewModel exists
                // and suppressFocus is false. A null view model therefore means focus never moves.
                View view4 = fragment.focusView;
                if (view4 != null) {
                    EmiViewModel emiViewModel = fragment.emiViewModel;
                    if (emiViewModel != null && !emiViewModel.suppressFocus) {
                        view4.requestFocus();
                    }
                }
                return;
            }
        }
    }
}
