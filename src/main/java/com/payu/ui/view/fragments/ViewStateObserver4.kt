/*
 * Binds CardFragment LiveData values to card-entry UI and EMI work, with selector fixing both the
 * branch and the value type. The branches cover a tooltip, the card border state, EMI amount
 * details, EMI recalculation, and an error text under errorLayout. Branches 2 and 3 read the
 * shared InternalConfig.selectedOfferInfo and the SdkUiInitializer payment amount. Their result
 * therefore reflects whatever offer is selected when the value arrives.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class ViewStateObserver4(val owner: CardFragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (this.selector) {
            0 -> {
                val b = this.owner
                it as ToolTipModel?
                val i = CardFragment.defaultIndex
                // A null tooltip model shows nothing.
                if (it != null)
                    ViewUtils.showTextToolTip(
                        b.requireActivity(), b.tooltipAnchor, null, it
                    )
                Unit
            }
            1 -> {
                val b = this.owner
                it as Boolean
                val i = CardFragment.defaultIndex
                // True paints cardLayout's stroke with the configured primaryColor and darkens the
                // title and subtitle. False restores the default stroke and leaves the text colors
                // as they are.
                if (it) ViewUtils.updateStrokeColor(
                    b.requireContext(), b.cardLayout, SdkUiInitializer.apiLayer?.config?.primaryColor,
                    ColorResources.one_payu_colorPrimary
                ).also {
                    // requireContext throws when the fragment is detached, so the text colors are
                    // set only while a context exists.
                    if (b.context != null) {
                        b.titleView?.setTextColor(b.requireContext().getColor(ColorResources.payu_color_0d1b2e))
                        b.subtitleView?.setTextColor(b.requireContext().getColor(ColorResources.payu_color_0d1b2e))
                    }
                } else ViewUtils.updateStrokeColor(b.requireContext(), b.cardLayout)
                Unit
            }
            2 -> {
                val b = this.owner
                it as Boolean
                val i = CardFragment.defaultIndex
                if (it) {
                    // The discounted amount is the payment amount minus totalInstantDiscount, for
                    // example 5000 - 500 = 4500.0. It is null when there is no discount or no
                    // amount.
                    val emiAmount: Double? = InternalConfig.selectedOfferInfo?.totalInstantDiscount?.let { discountAmount ->
                        SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()?.minus(discountAmount.toDouble())
                    }
                    // Both this call and resetEmiAmountDetails pass the literal false and a flag
                    // that is true only when an instant discount is present.
                    b.paymentViewModel?.updateEmiAmountDetails(
                        emiAmount,
                        b.totalAmount, b.emiAmount, b.processingFee, false,
                        InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                    )
                } else b.paymentViewModel?.resetEmiAmountDetails(
                    false,
                    com.payu.base.models.InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
                )
                Unit
            }
            3 -> {
                val b = this.owner
                it as Event<Boolean>
                val i = CardFragment.defaultIndex
                // Recalculate EMI for the selected tenures and offers
                if (it.contentIfNotHandled == true) if (b.emiViewModel?.getSelectedTenures()
                    ?.isNotEmpty() == true && b.isOfferEligible
                ) {
                    // Each key of selectedOfferInfo.offerMap becomes an offer id. The list stays
                    // empty when no offer is selected.
                    val selectedOffers: ArrayList<String> = arrayListOf()
                    InternalConfig.selectedOfferInfo?.offerMap?.keys?.iterator()
                        ?.forEach { selectedOffers.add(it) }
                    val emiData = b.emiViewModel?.getSelectedTenures() ?: emptyList()
                    // The amount falls back to 0.0 when it is missing or not a number, for example
                    // "12a" gives 0.0. Benchmark data is never requested.
                    val calculateEmiRequest = CalculateEmiRequest(
                        includeBenchmarkData = false,
                        selectedTenures = emiData,
                        selectedOffers = selectedOffers,
                        amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                    )
                    b.emiViewModel?.calculateEmi(calculateEmiRequest)
                }
                Unit
            }
            else -> {
                val b = this.owner
                it as String?
                val i = CardFragment.defaultIndex
                // Null clears the error, giving a default stroke on errorLayout and a hidden
                // errorView. A message sets the de350b stroke, then shows the message in
                // errorView.
                if (it == null) ViewUtils.updateStrokeColor(b.requireContext(), b.errorLayout)
                    .also { b.errorView?.visibility = View.GONE }
                else ViewUtils.updateStrokeColor(
                    b.requireContext(),
                    b.errorLayout,
                    ColorResources.payu_color_de350b
                ).also {
                    b.errorView?.visibility = View.VISIBLE
                    b.errorView?.text = it
                }
                Unit
            }
        }
    }
}
