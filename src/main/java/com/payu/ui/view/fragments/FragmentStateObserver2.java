/*
 * Applies LiveData updates to a CheckoutFragment, with the constructor's type choosing the
 * reaction: type 0 colours the message text, type 1 moves the input cursor, and any other type
 * handles a Boolean selection signal. On selection it marks the payment option as selected in the
 * shared InternalConfig, passes the UPI view model's chosen option to the payment view model, and
 * then asks the UPI view model to validate the current input text.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.ui.viewmodel.PaymentViewModel;
import com.payu.ui.viewmodel.PaymentViewModel4;

public final class FragmentStateObserver2 implements Observer {
    public final int type;
    public final CheckoutFragment fragment;

    public FragmentStateObserver2(CheckoutFragment checkoutFragment, int i) {
        this.type = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0: {
                Integer color = (Integer) o;
                TextView messageView = this.fragment.messageTextView;
                if (messageView != null) {
                    Context context = this.fragment.requireContext();
                    // The value is a colour resource id, which is resolved against the fragment's
                    // context before it is applied to the message view.
                    int colorRes = color;
                    messageView.setTextColor(androidx.core.content.a.d.a(context, colorRes));
                }
                return;
            }
            case 1: {
                Integer position = (Integer) o;
                // Negative positions are ignored, so only a zero or positive index reaches
                // setSelection.
                if (position.intValue() >= 0) {
                    EditText editText = this.fragment.inputEditText;
                    if (editText != null) {
                        editText.setSelection(position.intValue());
                    }
                }
                return;
            }
            default: {
                Boolean selected = (Boolean) o;
                if (selected) {
                    InternalConfig.INSTANCE.setPaymentOptionSelected(true);
                    PaymentViewModel paymentViewModel = this.fragment.paymentViewModel;
                    if (paymentViewModel != null) {
                        PaymentViewModel4 upiViewModel = this.fragment.upiViewModel;
                        paymentViewModel.updateSelectedOption(upiViewModel != null ? upiViewModel.selectedPaymentOption : null);
                    }
                    PaymentViewModel4 viewModel = this.fragment.upiViewModel;
                    if (viewModel != null) {
                        EditText editText = this.fragment.inputEditText;
                        // String.valueOf turns a missing EditText into the text "null", and
                        // validateInput then receives that text.
                        viewModel.validateInput(String.valueOf(editText != null ? editText.getText() : null));
                    }
                }
                return;
            }
        }
    }
}
