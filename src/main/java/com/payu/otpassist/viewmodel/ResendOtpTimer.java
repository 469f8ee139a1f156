package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;
import android.util.Log;

import com.payu.otpassist.StringResources;

/**
 * 15-second countdown timer gating "Resend OTP". On finish, the resend text is
 * set to the plain "Resend OTP" label and the OTP input is re-enabled (only if
 * resend attempts remain).
 */
public final class ResendOtpTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public ResendOtpTimer(OtpAssistViewModel viewModel) {
        // The window is a fixed 15 seconds and onTick is empty, so only onFinish acts.
        super(15000L, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        Log.v("okhttp", "Enable it");
        // Input is re-enabled only while resend attempts remain, but the resend label is restored
        // either way.
        if (this.viewModel.resendAttempts > 0) {
            this.viewModel.otpInputEnabled.setValue(Boolean.TRUE);
        }
        this.viewModel.resendEnabled.setValue(this.viewModel.application.getString(StringResources.payu_otp_resend_otp));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
