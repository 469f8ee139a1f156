/*
 * Dialog key handler for the quick-pay sheet. On a back press it either cancels checkout at once
 * or asks for confirmation, depending on the SDK config. Cancelling pops the sheet's back stack,
 * resets the API layer, raises the view model's back, reset and finish flags, logs a Cancel
 * analytics event and notifies the checkout listener.
 */
package com.payu.ui.view.customViews;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIds;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.CPCallbackType;
import com.payu.ui.viewmodel.PaymentViewModel3;

import java.util.Stack;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final QuickPayBottomSheetListener host;

    public BackKeyListener(QuickPayBottomSheetListener host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        QuickPayBottomSheetListener sheet = host;
        // Only ACTION_DOWN is handled, so a single press is not processed again on key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            PaymentViewModel3 viewModel = sheet.viewModel;
            // Without a view model, the press is ignored.
            if (viewModel != null) {
                Stack backStack = sheet.backStack;
                SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                BaseApiLayer apiLayer = sdkUiInitializer.getApiLayer();
                // Defaults to false, so a missing API layer or config leads to the confirmation
                // dialog.
                boolean shouldSkipConfirmation = false;
                if (apiLayer != null) {
                    BaseConfig config = apiLayer.getConfig();
                    if (config != null) {
                        shouldSkipConfirmation = !config.getShowExitConfirmationOnCheckoutScreen();
                    }
                }
                if (shouldSkipConfirmation) {
                    // Pops only when the stack is non-empty, because Stack.pop on an empty stack
                    // throws.
                    if (backStack != null && !backStack.isEmpty()) {
                        backStack.pop();
                    }
                    BaseApiLayer apiLayer2 = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer2 != null) {
                        apiLayer2.reset();
                    }
                    viewModel.backPressed.setValue(Boolean.TRUE);
                    viewModel.resetState.setValue(Boolean.TRUE);
                    viewModel.finishCheckout.setValue(Boolean.TRUE);
                    AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(viewModel.paymentParams, CPCallbackType.Cancel);
                    PayUCheckoutProListener checkoutProListener = SdkUiInitializer.INSTANCE.getCheckoutProListener();
                    if (checkoutProListener != null) {
                        checkoutProListener.onPaymentCancel(false);
                    }
                } else {
                    // Confirmation path posts a kotlin.g that holds the cancel-confirmation string
                    // id and null.
                    viewModel.confirmationDialog.setValue(new kotlin.g<>(Integer.valueOf(StringIds.payu_cancel_payment_confirmation), null));
                }
            }
        }
        // Always returns false, so the key event is left unconsumed for the dialog's default
        // handling.
        return false;
    }
}
