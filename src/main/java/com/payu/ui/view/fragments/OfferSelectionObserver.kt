/*
 * Keeps an EMI payment fragment's tenure list and EMI calculation in step with offer selection. On
 * key 0, a selected and validated offer backs up the full EMI list, narrows emiList to the tenures
 * the offer allows, and requests an EMI calculation for the offer's key. An offer not yet
 * validated only requests the calculation, and no offer restores the backed-up list. Any other key
 * hides the soft keyboard when true arrives.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.ViewUtils

 internal class OfferSelectionObserver (val owner: EmiPaymentFragment, val key: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (key) {
            0 -> {
                val isOfferSelected = value as Boolean
                owner?.apply {
                    val requestCode = EmiPaymentFragment.initialIndex
                    var cardBinNumber = ""
                    // This branch runs when no payment option is selected yet, or when the
                    // selected offer has been validated.
                    if (isOfferSelected && (!InternalConfig.isPaymentOptionSelected || InternalConfig.selectedOfferInfo?.isValidated == true)) {
                        var offerList: ArrayList<PaymentOption>? = owner?.emiList
                        // installmentList keeps the unfiltered list so the last branch below can
                        // restore it when the offer is deselected.
                        owner?.installmentList = offerList

                        val filterViewModel = sharedViewModel
                        if (filterViewModel != null) {
                            val filteredList = OfferFilterManager.handleEMITenureOnOfferSelection(offerList)
                            // An empty filter result keeps the full list and hides the
                            // change-offer view. Without a shared view model, emiList becomes
                            // null, which also skips the calculation request below.
                            if (filteredList.isNullOrEmpty()) {
                                filterViewModel.showChangeOfferView(false)
                            } else {
                                offerList = filteredList
                            }
                        } else {
                            offerList = null
                        }
                        owner?.emiList = offerList

                        if (owner.emiList != null && InternalConfig.userSelectedOfferInfo != null) {
                            viewModel?.let {
                                cardBinNumber = InternalConfig.userSelectedOfferInfo!!.offerKey ?: ""
                                val bankCodePrefixList = arrayListOf(cardBinNumber)
                                // A missing or non-numeric amount becomes 0.0; for example
                                // "1500.50" gives 1500.5 and "abc" gives 0.0.
                                val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                                val emiRequest = CalculateEmiRequest(
                                    paymentOptionList = it.getEmiPaymentOptions(), bankCodePrefixList = bankCodePrefixList, transactionAmount = amount
                                )
                                // Assigning value notifies calculateEmiRequest's observers; as
                                // with any LiveData.setValue, this must run on the main thread.
                                it.calculateEmiRequest.value = emiRequest
                            }
                        }

                        val savedCardList = ArrayList<String>()

                        InternalConfig.selectedOfferInfo?.offerMap?.forEach { (offerKey, _) ->
                            savedCardList.add(offerKey)
                        }
                    } else if (isOfferSelected) {
                        // Offer chosen while the selected payment option's offer is not yet validated
                        if (emiList != null && InternalConfig.userSelectedOfferInfo != null) {
                            viewModel?.let {
                                cardBinNumber = InternalConfig.userSelectedOfferInfo!!.offerKey ?: ""
                                val bankCodePrefixList = arrayListOf(cardBinNumber)
                                val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                                val emiRequest = CalculateEmiRequest(
                                    paymentOptionList = it.getEmiPaymentOptions(), bankCodePrefixList = bankCodePrefixList, transactionAmount = amount
                                )
                                it.calculateEmiRequest.value = emiRequest
                            }
                        }
                    } else if (!installmentList.isNullOrEmpty()) {
                        val list = installmentList
                        emiList = list
                        if (list != null) {
                            viewModel?.offerList = list
                        }
                    }
                }
            }

            else -> {
                value as Boolean
                owner?.let {
                    if (value == true) {
                        ViewUtils.hideSoftKeyboard(owner?.activity)
                    }
                }
            }
        }
    }
}
