/*
 * Records the checked radio button's id and label on CheckoutFragment2, passes the label to the
 * BankViewModel, shows it in the selected-option text, and then sets selectionChanged to true.
 */
package com.payu.ui.view.fragments;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.payu.ui.viewmodel.BankViewModel;

public final class RadioSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final CheckoutFragment2 fragment;

    public RadioSelectListener(CheckoutFragment2 checkoutFragment2) {
        this.fragment = checkoutFragment2;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        CheckoutFragment2 fragment = this.fragment;
        // When the check is cleared, RadioGroup passes -1 and findViewById returns null, so the
        // stored option becomes null as well.
        fragment.selectedRadioId = i;
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
        CharSequence text;
        String str;
        if (radioButton != null && (text = radioButton.getText()) != null) {
            str = text.toString();
        } else {
            str = null;
        }
        fragment.selectedOption = str;
        BankViewModel bankViewModel = fragment.bankViewModel;
        if (bankViewModel != null) {
            bankViewModel.selectOption(str);
        }
        TextView textView = fragment.selectedOptionText;
        if (textView != null) {
            textView.setText(fragment.selectedOption);
        }
        BankViewModel bankViewModel2 = fragment.bankViewModel;
        if (bankViewModel2 != null) {
            // This runs last, so observers of selectionChanged find the new option already stored
            // on both the fragment and the view model.
            bankViewModel2.selectionChanged.setValue(Boolean.TRUE);
        }
    }
}
