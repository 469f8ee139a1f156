/*
 * Ties the proceed button to a checkbox: checking it enables the button and unchecking disables
 * it. Nothing happens while the sheet has no proceed button.
 */
package com.payu.ui.view.customViews;

import android.widget.CompoundButton;

import com.payu.ui.model.utils.ViewUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final PhoneUpiVerificationSheet context;

    public CheckedChangeListener(PhoneUpiVerificationSheet context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (context.proceedButton != null) {
            if (b) {
                ViewUtils.INSTANCE.enableView(context.proceedButton);
            } else {
                ViewUtils.INSTANCE.disableView(context.proceedButton);
            }
        }
    }
}
