/*
 * On each click, moves the cursor to the end of the OTP field's text, then passes the click on to
 * the field's mClickListener if one is set.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class OtpEditTextClickListener implements View.OnClickListener {

    public final OtpEditText otpEditText;

    public OtpEditTextClickListener(OtpEditText otpEditText) {
        this.otpEditText = otpEditText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OtpEditText otpEditText = this.otpEditText;
        // The cursor moves first, so the forwarded listener already sees the caret at the end.
        otpEditText.setSelection(otpEditText.getText().length());
        View.OnClickListener onClickListener = this.otpEditText.mClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
