/*
 * Checks the MPIN as it is typed: each change hides the owner's error and enables the action
 * button only while Utils accepts the current text as an MPIN.
 */
package com.payu.ui.view.fragments.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;

public final class MpinTextWatcher implements TextWatcher
{
    public final WalletDetailsBottomSheet owner;

    public MpinTextWatcher(WalletDetailsBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        TextView tv = owner.getErrorView();
        if (tv != null) tv.setText("");
        View v = owner.getErrorView();
        if (v != null) v.setVisibility(View.GONE);

        // The full current text is checked, not only the changed span; String.valueOf turns a null
        // sequence into "null" instead of throwing.
        if (Utils.INSTANCE.isValidMPin$one_payu_ui_sdk_android_release(String.valueOf(s)))
        {
            // The button state flips both ways, so deleting a digit from a valid MPIN disables it
            // again.
            ViewUtils.INSTANCE.enableView(owner.getActionButton());
        }
        else
        {
            ViewUtils.INSTANCE.disableView(owner.getActionButton());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
