/*
 * Clears and hides the re-enter MPIN error on every text change, then runs the owner's input
 * validation again so the sheet follows the current text.
 */
package com.payu.ui.view.fragments.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class ErrorClearWatcher implements TextWatcher
{
    public final MPinSetupBottomSheet owner;

    public ErrorClearWatcher(MPinSetupBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The same error view is emptied and then hidden, with a null check each time.
        TextView tv = owner.reEnterMpinError;
        if (tv != null) tv.setText("");
        View v = owner.reEnterMpinError;
        if (v != null) v.setVisibility(View.GONE);

        // Validation runs after the error is cleared, so any error it sets again is not wiped by
        // this change.
        MPinSetupBottomSheet.validateInputs(owner);
    }

    @Override
    public void afterTextChanged(Editable e) {}
}
