package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.payu.otpassist.StringResources;

/**
 * 10-second timer. If a submit is still in flight when it finishes, the status
 * message switches to the delayed payment-confirmation text.
 */
public final class PaymentConfirmTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public PaymentConfirmTimer(OtpAssistViewModel viewModel) {
        // The window is ten seconds and ticks are ignored.
        super(10000L, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        // The delayed text appears only if the submit is still pending after ten seconds;
        // otherwise finishing does nothing.
        if (this.viewModel.submitInFlight) {
            this.viewModel.statusMessage.setValue(this.viewModel.application.getString(StringResources.payu_confirming_your_payment_with_delay));
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
