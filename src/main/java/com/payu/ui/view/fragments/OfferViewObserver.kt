/*
 * Reacts to LiveData values for a CheckoutFragment2, with the constructor's type choosing one of
 * two jobs. Type 0 repaints the offer stroke view, but only while the fragment is not disabled.
 * Any other type treats the value as a nullable Boolean and rebuilds the applied-offer block from
 * the shared InternalConfig.selectedOfferInfo, so that info must be set before a true value
 * arrives.
 */
package com.payu.ui.view.fragments

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

/**
 * An [Observer] of a [CheckoutFragment2]: type 0 updates the offer stroke color,
 * any other type shows or hides the applied offer views.
 */
class OfferViewObserver(
    @JvmField val fragment: CheckoutFragment2,
    @JvmField val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.run {
                if (!isDisabled) {
                    // The String's content is never read. Its type alone selects the configured
                    // primary color, which is passed to ViewUtils along with
                    // R.color.one_payu_colorPrimary and the activity.
                    if (value is String) {
                        ViewUtils.updateStrokeColor(
                            requireActivity(),
                            offerStrokeView,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            R.color.one_payu_colorPrimary
                        )
                    } else {
                        // Any non-String value must be an Int color, or the cast fails.
                        ViewUtils.updateStrokeColor(
                            requireContext(),
                            offerStrokeView,
                            value as Int
                        )
                    }
                }
            }
            else -> fragment.run {
                // A null value counts as false and hides the container.
                val showOffer = value as Boolean?
                if (showOffer == true) {
                    offerContainer?.isVisible = true
                    // Offers are counted by distinct offerKey. For example, three map entries with
                    // keys A, A and B give a count of 2, which shows the "offers applied" text
                    // without a description.
                    val offerKeySet: MutableSet<String> = hashSetOf()
                    InternalConfig.selectedOfferInfo?.offerMap?.values?.forEach {
                        it.offerKey?.let { offerKey -> offerKeySet.add(offerKey) }
                    }

                    if (offerKeySet.size > 1) {
                        offerAppliedText?.text =
                            requireContext().getString(
                                R.string.payu_offer_applied_text,
                                offerKeySet.size.toString()
                            )
                        offerDescriptionView?.isVisible = false
                    } else if (offerKeySet.size == 1) {
                        // With one distinct offerKey, the title and description come from the
                        // map's first key, even if several entries share that offerKey.
                        val singleOfferKey = InternalConfig.selectedOfferInfo?.offerMap?.keys?.first()
                        offerAppliedText?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(singleOfferKey)?.title
                        offerDescriptionView?.isVisible = true
                        offerDescriptionView?.text = InternalConfig.selectedOfferInfo?.offerMap?.get(singleOfferKey)?.description
                    } else {
                        // An empty or missing offer map hides the container even though showOffer
                        // was true. The SKU view below is still updated.
                        offerContainer?.isVisible = false
                    }

                    if (InternalConfig.selectedOfferInfo?.isSkuOffer == true) {
                        skuView?.isVisible = true
                    } else {
                        skuView?.isVisible = false
                    }

                } else {
                    offerContainer?.isVisible = false
                }
            }
        }
    }
}
