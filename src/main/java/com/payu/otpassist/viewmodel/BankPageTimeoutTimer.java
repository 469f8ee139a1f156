/*
 * Counts down the bank page's validity window, ticking every second. All the work is in onFinish,
 * which reads submitInFlight and referenceId on OtpAssistViewModel. Unless a submit is in flight,
 * it tries to cancel the transaction, then reports a timeout and cancels the view model's timers.
 */
package com.payu.otpassist.viewmodel;

import android.os.CountDownTimer;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.socketverification.util.OtpAssistState;

/**
 * Timer for the bank page. When it finishes and no submit is in flight, it
 * issues a {@code cancelTransaction} to the PayU auth endpoint using the stored
 * {@code referenceId} (or reports "No Internet" when offline), then reports a
 * bank-page timeout error and cancels all timers.
 */
public final class BankPageTimeoutTimer extends CountDownTimer {
    public final OtpAssistViewModel viewModel;

    public BankPageTimeoutTimer(OtpAssistViewModel viewModel, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        // While a submit is in flight, expiry reports nothing and cancels no timers.
        if (!this.viewModel.submitInFlight) {
            // When this check on the application returns false, timers are cancelled and 1001 is
            // reported. The 1006 report below still follows.
            if (!com.google.firebase.OtpAssistHelpers.c(this.viewModel.application)) {
                this.viewModel.cancelAllTimers();
                this.viewModel.reportError("1001", "No Internet", "cancelTransaction");
            } else if (this.viewModel.referenceId != null) {
                PayUOtpAssistConfig payUOtpAssistConfig = OtpAssistState.config;
                if ((payUOtpAssistConfig != null ? payUOtpAssistConfig.getPaymentUrl() : null) != null) {
                    PayUNetworkHandler payUNetworkHandler = new PayUNetworkHandler();
                    PayUNetworkData payUNetworkData = new PayUNetworkData();
                    StringBuilder sb = new StringBuilder();
                    PayUOtpAssistConfig payUOtpAssistConfig2 = OtpAssistState.config;
                    // For example, payment URL base B and referenceId 123 give B +
                    // "payuAuth?enableRetry=1&mihpayid=123&status=6".
                    payUNetworkData.setUrl(sb.append(payUOtpAssistConfig2 != null ? payUOtpAssistConfig2.getPaymentUrl() : null).append("payuAuth?enableRetry=1&mihpayid=").append(this.viewModel.referenceId).append("&status=6").toString());
                    payUNetworkData.setType("cancelTransaction");
                    this.viewModel.logApiRequest(payUNetworkData.getUrl(), payUNetworkData.getRequest(), payUNetworkData.getRequestType());
                    // The view model is the callback, so the cancel response returns to it with
                    // type cancelTransaction.
                    payUNetworkHandler.executeApi(payUNetworkData, this.viewModel);
                }
            }
            // Reached on every path except submit-in-flight, including after the offline branch
            // and after the cancel call.
            this.viewModel.reportError("1006", "Bank page timed out, please verify with your server.", "showWaitOtpTimerTransactionValidity");
            this.viewModel.cancelAllTimers();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
