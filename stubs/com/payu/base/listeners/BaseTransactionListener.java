/* Stand-in for the payment gateway SDK's transaction listener of its API layer (billing SDK, not served): the members its callers use. */
package com.payu.base.listeners;

import androidx.fragment.app.Fragment;
import com.payu.base.models.ErrorResponse;

public interface BaseTransactionListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void loadNextState(Fragment fragment);

    void loadRetryPaymentOption();
}
