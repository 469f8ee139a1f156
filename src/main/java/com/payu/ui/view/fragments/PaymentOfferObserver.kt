/*
 * Drives the offer UI of a CheckoutFragment from LiveData, with the behaviour fixed by type at
 * construction. Type 0 expects a Pair of an Event and an optional card option. When the event
 * content is true, it opens a rounded bottom sheet that loads the card's balance against the
 * payment amount. Other types take a Boolean saying whether the user's offer is valid and combine
 * it with the default offer in InternalConfig. They then either clear offer flags on all payment
 * modes or filter the modes and fill in the offer texts, sharing state through InternalConfig and
 * the fragment's paymentViewModel.
 */
package com.payu.ui.view.fragments

import android.view.View

import androidx.lifecycle.Observer

import com.payu.base.models.InternalConfig
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

/**
 * An [Observer] for offer related [LiveData] events of a [CheckoutFragment].
 *
 * [type] selects the behaviour:
 * - 0: shows a bottom sheet for loading and paying with Sodexo cards.
 * - any other value: updates the offer views based on the offer validity.
 */
class PaymentOfferObserver(
    @JvmField val fragment: CheckoutFragment,
    @JvmField val type: Int
) : Observer<Any?> {

    /**
     * Called when the [LiveData] being observed changes.
     *
     * @param t For type 0 a [Pair] of [Event] and [SodexoCardOption], otherwise a [Boolean]
     * telling whether the user selected offer is valid.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> fragment.run {
                // Only the Pair type is checked at runtime. The element types are erased, so a
                // wrong element type fails later, where it is used.
                val pair = t as Pair<Event<Boolean>, SodexoCardOption?>
                val event = pair.first

                // Only content equal to true leads on. False or null content opens nothing.
                if (event.getContentIfNotHandled() == true) {
                    // The handler is built before the null checks below, so it exists even when no
                    // sheet is shown.
                    val sodexoLoadAmountHandler =
                        SodexoLoadAmountHandler(
                            pair.second,
                            fragment
                        )

                    pair.second?.run {
                        val balance = this.balance
                        val walletAmount =
                            SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull()

                        // Both the card's balance and the parsed amount must be present, or the
                        // click is silently dropped.
                        if (balance != null && walletAmount != null) {
                            val itemHandler =
                                ClwBottomSheetHandler(
                                    context,
                                    sodexoLoadAmountHandler,
                                    bankName,
                                    balance,
                                    walletAmount.toString()
                                )

                            val roundedCornerBottomSheet =
                                RoundedCornerBottomSheet.newInstance(
                                    R.layout.load_and_pay_bottom_sheet,
                                    itemHandler
                                )

                            // The sheet is shown on the child fragment manager under the tag
                            // "bottomSheetFragment".
                            if (childFragmentManager != null) roundedCornerBottomSheet.show(
                                childFragmentManager,
                                "bottomSheetFragment"
                            )
                        }
                    }
                }
            }
            else -> fragment.run {
                val isUserSelectedOfferValid: Boolean = t as Boolean
                val isDefaultOfferValid: Boolean = (InternalConfig.selectedOfferInfo?.isValid == true)
                // Either source is enough. A false user value with a valid default offer still
                // takes the valid path below.
                val isOfferValid: Boolean = isUserSelectedOfferValid || isDefaultOfferValid

                if (!isOfferValid) {
                    // Offer is not valid, hide the offer view and reset offer validity in payment modes.
                    paymentViewModel?.run {
                        // Each mode's offerValid is cleared, and the same list is re-posted to
                        // paymentModesLiveData so its observers redraw.
                        paymentModes?.forEach { it.offerValid = false }
                        paymentModesLiveData.value = paymentModes
                    }
                    offerView?.visibility = View.GONE
                    if (!InternalConfig.isRetryTxn) {
                        // Not a retry transaction, reset payment modes to their original state.
                        paymentViewModel?.updatePaymentModes(paymentModes)
                    }
                    // Returning here skips the filtering, offer text and SKU handling below.
                    return
                }

                // This is null when there is no user-selected offer. In that case the mode list is
                // left as it is, but the offer view is still shown.
                val paymentModesList =
                    InternalConfig.userSelectedOfferInfo?.let {
                        OfferFilterManager.filterPaymentMode(
                            it,
                            paymentModes
                        )
                    }

                if (paymentModesList != null) {
                    if (paymentModesList.isNotEmpty()) {
                        // Payment modes are available with the valid offer
                        paymentViewModel?.updatePaymentModes(
                            paymentModesList
                        )
                    } else {
                        // When no mode supports the offer, the applied flag is cleared and the
                        // selected offer set to null. Execution still continues and makes the
                        // offer view visible below.
                        paymentViewModel?.run {
                            offerApplied = false
                            selectedOfferLiveData.value = null
                        }
                    }
                }

                // Offer is valid, show the offer view and update offer text.
                offerView?.visibility = View.VISIBLE
                // Offers are counted by distinct offerKey. For example, entries keyed X, X and Y
                // count as 2.
                val offerKeyList = hashSetOf<String>()
                InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach {
                    it.offerKey?.let { offerKey -> offerKeyList.add(offerKey) }
                }

                val numberOfOffersApplied = offerKeyList.size
                if (numberOfOffersApplied > 1) {
                    offerAppliedText?.text =
                        requireContext().getString(
                            R.string.payu_offer_applied_text,
                            numberOfOffersApplied.toString()
                        )
                    offerDescriptionView?.visibility = View.GONE
                } else if (numberOfOffersApplied == 1) {
                    // With one distinct offerKey, the title and description are taken from the
                    // map's first key.
                    val singleOfferKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                    offerAppliedText?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(singleOfferKey)?.title
                    offerDescriptionView?.visibility = View.VISIBLE
                    offerDescriptionView?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(singleOfferKey)?.description
                } else {
                    // An empty or missing offer map hides the offer view that was just made
                    // visible.
                    offerView?.visibility = View.GONE
                }

                // The SKU view follows isSkuOffer whatever the offer count.
                val isSkuOffer = InternalConfig.selectedOfferInfo?.isSkuOffer == true
                if (isSkuOffer) {
                    skuView?.visibility = View.VISIBLE
                } else {
                    skuView?.visibility = View.GONE
                }
            }
        }
    }
}
