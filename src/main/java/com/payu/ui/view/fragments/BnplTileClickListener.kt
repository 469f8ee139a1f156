/*
 * Handles a tap on a buy-now-pay-later tile on the checkout screen. It hides the keyboard, builds
 * a payment model from the first option detail of the tile's payment mode, and pushes that model
 * to the API layer with a toolbar for the option's additional charge. It then logs the tap with
 * the tile position and the fragment's tile source.
 */
package com.payu.ui.view.fragments

import android.view.View
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

internal class BnplTileClickListener(val presenter: CheckoutFragment, val paymentOption: PaymentMode, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        ViewUtils.hideSoftKeyboard(presenter.requireActivity())
        paymentOption.optionDetail?.get(0)?.let {
            // The category is cleared on the option object held in the list, before the model is
            // built from it, so later readers of that object also see it cleared.
            it.category = null
            Utils.getPaymentModel(it, null)?.let { paymentModel ->
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    paymentModel,
                    ViewUtils.getToolbar(presenter.requireContext(), it.additionalCharge)
                )
            }
        }
        AnalyticsUtils.getCTANameValueForPaymentType(PaymentType.BNPL)?.let {
            AnalyticsUtils.logTilesData(presenter.requireContext(), it, "Tiles Proceed Clicked", presenter.tileSource, position)
            AnalyticsUtils.logTilesDataForKibana(presenter.requireContext(), it, "Tiles Proceed Clicked", position, presenter.tileSource)
        }
    }
}
