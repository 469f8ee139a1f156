/*
 * Turns an eligibility response into a VerificationResult for the given listener. Whenever the
 * first payment option is not an eligible BnplOption, it replaces the response's error message
 * with a localised not-eligible text.
 */
package com.payu.ui.view.fragments

import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.ui.R
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult

internal class EligibilityListener(private val fragment: GiftVoucherFragment, private val listener: VerificationResultListener) : VerifyServiceListener {
    override fun eligibilityDetails(apiResponse: ApiResponse) {
        // Only the first option is read. A null or empty list counts as not eligible.
        val bnplData = apiResponse.paymentOptionList?.firstOrNull() as? BnplOption
        // isEligible may be null, so only an explicit true skips the error text; the same test
        // sets the result's eligible flag.
        if (bnplData?.isEligible != true)
            apiResponse.errorMessage = fragment.requireContext().getString(R.string.payu_mobile_not_eligible_error)
        listener.onResult(
            VerificationResult(
                bnplData?.isEligible == true,
                apiResponse.errorMessage,
                apiResponse.successMessage
            )
        )
    }
}
