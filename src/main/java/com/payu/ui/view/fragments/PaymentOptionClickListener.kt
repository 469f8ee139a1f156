/*
 * Handles a tap on a payment option tile on the checkout screen. It hides the keyboard, turns the
 * option into a payment model, and pushes that model to the API layer with a toolbar for the
 * option's additional charge. It then logs the tap under the call-to-action name for the
 * category's payment type.
 */
package com.payu.ui.view.fragments

import android.view.View
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

internal class PaymentOptionClickListener(val presenter: CheckoutFragment, val paymentOption: PaymentOption?, val paymentOptionCategory: PaymentMode, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        ViewUtils.hideSoftKeyboard(presenter.requireActivity())

        // A null option skips the state update, but the tap is still logged when the category has
        // a type.
        paymentOption?.let {
            Utils.getPaymentModel(it, null)?.let { paymentModel ->
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    paymentModel, ViewUtils.getToolbar(presenter.requireContext(), it.additionalCharge)
                )
            }
        }

        paymentOptionCategory.type?.let {
            AnalyticsUtils.getCTANameValueForPaymentType(it)
                ?.let { it1 ->
                    AnalyticsUtils.logTilesData(presenter.requireContext(), it1, "Tiles Proceed Clicked", presenter.tileSource, position)
                    AnalyticsUtils.logTilesDataForKibana(presenter.requireContext(), it1, "Tiles Proceed Clicked", position, presenter.tileSource)
                }
        }
    }
}
