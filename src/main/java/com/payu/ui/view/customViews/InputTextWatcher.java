/*
 * Revalidates the verification sheet's input after each edit and stores the text in the sheet's
 * phone or UPI field.
 */
package com.payu.ui.view.customViews;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.payu.ui.model.utils.ViewUtils;

public final class InputTextWatcher implements TextWatcher {

    public final PhoneUpiVerificationSheet context;

    public InputTextWatcher(PhoneUpiVerificationSheet context) {
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Numeric input shorter than 10 chars disables the button, so "98765" is rejected while
        // ten digits fall through to the final branch.
        if (context.phoneAndUpiInput.getInputType() == InputType.TYPE_CLASS_NUMBER && String.valueOf(editable).length() < 10) {
            ViewUtils.INSTANCE.disableView(context.verifyButton);
        } else if (context.phoneAndUpiInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
            if (!context.upiPattern.matcher(context.phoneAndUpiInput.getText().toString()).matches()) {
                ViewUtils.INSTANCE.disableView(context.verifyButton);
            } else ViewUtils.INSTANCE.enableView(context.verifyButton);
        } else {
            // Any other input type, including a numeric one of 10 or more chars, enables the
            // button.
            ViewUtils.INSTANCE.enableView(context.verifyButton);
        }

        // isEditable decides the target field: when true the text goes to phoneNumber, otherwise
        // to upiId.
        if (context.isEditable) {
            context.phoneNumber = context.phoneAndUpiInput.getText().toString();
        } else context.upiId = context.phoneAndUpiInput.getText().toString();
    }
}
