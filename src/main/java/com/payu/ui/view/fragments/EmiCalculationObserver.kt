/*
 * Supplies two observers for EmiFragment that feed EMI values into its view models. One recomputes
 * the displayed charges whenever a processing fee arrives, using the GST and additional-charge
 * figures of the selected EMI option. The other turns a true event into a CalculateEmiRequest
 * built from the selected offer keys, the eligible options and the payment amount, and sends it to
 * the view model.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.SdkUiInitializer
import com.payu.ui.viewmodel.Event

/**
 * The lambda reads selectedEmi and sharedViewModel each time a fee is emitted, not when the
 * observer is created, so a later change of selection is picked up.
 */
@JvmName("provideEmiProcessingFeesObserver")
internal fun EmiFragment.provideEmiProcessingFeesObserver(): Observer<Double?> {
    return Observer { processingFee ->
        val viewModel = sharedViewModel
        // When the shared view model is null, the fee is dropped and never retried.
        if (viewModel != null) {
            // A missing option, card bin info or value falls back to 0.0, so the charges are still
            // updated with zero GST instead of being skipped.
            val gstFlatValue = selectedEmi?.cardBinInfo?.gstFlatValue ?: 0.0
            val gstPercentageValue = selectedEmi?.gstPercentageValue ?: 0.0
            val additionalCharge = selectedEmi?.additionalCharge ?: 0.0
            // isDisabledOfferFocused is true if the selected offer has an instant discount or an
            // EMI offer is set; with both null it is false.
            viewModel.updateCharges(
                processingFee = processingFee,
                additionalConvenienceCharge = additionalCharge,
                gstFlatValue = gstFlatValue,
                gstPercentageValue = gstPercentageValue,
                isDisabledOfferFocused = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                        || InternalConfig.emiOfferInfo != null,
            )
        }
    }
}

@JvmName("provideCalculateEmiObserver")
internal fun EmiFragment.provideCalculateEmiObserver(): Observer<Event<Boolean>> {
    // Only a true result from getContentIfNotHandled builds a request; null or false does nothing.
    return Observer { event ->
        if (event.getContentIfNotHandled() == true) {
            // Eligible offer keys
            val offerKeys = ArrayList<String>()
            // With no selected offer, offerKeys stays empty and the request carries an empty list.
            InternalConfig.selectedOfferInfo?.offerMap?.keys?.forEach { offerKey ->
                offerKeys.add(offerKey)
            }
            val eligibleOptions = viewModel?.getEligibleOptions() ?: emptyList()
            // The amount is parsed from the payment params string; a missing or unparseable value
            // gives 0.0, e.g. "abc" gives 0.0 and "1500.50" gives 1500.5.
            val request = CalculateEmiRequest(
                isCardless = false,
                eligibleOptions = eligibleOptions,
                offerKey = offerKeys,
                amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0,
            )
            viewModel?.calculateEmi(request)
        }
    }
}
