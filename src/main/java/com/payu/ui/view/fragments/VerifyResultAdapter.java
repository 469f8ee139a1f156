/*
 * Turns VerifyServiceListener eligibility callbacks into VerificationResult objects, built from
 * the response status and messages, for a VerificationResultListener.
 */
package com.payu.ui.view.fragments;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;

public final class VerifyResultAdapter implements VerifyServiceListener {
    public final VerificationResultListener listener;

    public VerifyResultAdapter(VerificationResultListener verificationResultListener) {
        this.listener = verificationResultListener;
    }

    @Override // com.payu.base.listeners.VerifyServiceListener
    public final void eligibilityDetails(ApiResponse apiResponse) {
        VerificationResult verificationResult;
        Boolean status = apiResponse.getStatus();
        // A response with a null status is dropped, and the listener is not called at all, so a
        // caller waiting on it receives nothing.
        if (status != null) {
            verificationResult = new VerificationResult(status.booleanValue(), apiResponse.getErrorMessage(), apiResponse.getSuccessMessage());
        } else {
            verificationResult = null;
        }
        if (verificationResult != null) {
            this.listener.onResult(verificationResult);
        }
    }
}
