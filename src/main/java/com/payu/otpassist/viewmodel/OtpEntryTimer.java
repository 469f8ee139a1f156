package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.payu.otpassist.StringResources;

/**
 * Countdown timer for the OTP entry window. Updates the "Tap to enter OTP"
 * countdown text every second, and on finish swaps the prompt back to the
 * submit text.
 */
public final class OtpEntryTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public OtpEntryTimer(OtpAssistViewModel viewModel, long millisInFuture) {
        // Ticks arrive every second and show whole seconds left, so 4500 ms remaining displays as
        // 4.
        super(millisInFuture, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        // The countdown flag is set before the prompt switches back to the submit text.
        this.viewModel.countdownText.setValue(Boolean.TRUE);
        this.viewModel.setOtpPrompt(this.viewModel.application.getString(StringResources.payu_submit_otp));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.viewModel.errorDetail.setValue(this.viewModel.application.getString(StringResources.payu_tap_to_enter_otp, Long.valueOf(millisUntilFinished / 1000)));
    }
}
