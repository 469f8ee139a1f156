/*
 * Reacts to a payment result for GiftCardBuyNowFragment. On success it shows a processing dialog
 * and passes the payment details to the view model; otherwise it shows a snackbar.
 */
package com.renvalio.compare

import androidx.fragment.app.DialogFragment
import com.renvalio.compare.network.model.giftcard.CHEGPaymentRequest
import com.renvalio.compare.network.model.giftcard.CHEGpaymentData
import com.renvalio.compare.utils.UiUtils

class PaymentResultCallback(
    private val fragment: GiftCardBuyNowFragment
) : (CHEGpaymentData) -> Unit {

    override fun invoke(data: CHEGpaymentData) {
        // The status is compared case-insensitively, and a null status falls to the failure
        // branch.
        if (data.status?.lowercase() == "success") {
            val dialog = GiftCardProcessingDialog()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DismissDialog)
            dialog.show(fragment.childFragmentManager, GiftCardProcessingDialog::class.java.name)
            fragment.viewModel.busy.value = false
            val purchasedPriceStr = RenvalioDbHelper(RenvalioApplication.applicationContext()).getBankId()
            // sendRequest.custom.payableAmount must be set here, or the `!!` throws after the
            // dialog is already showing.
            fragment.viewModel.sendPaymentDetails(
                CHEGPaymentRequest(
                    "BMRCL",
                    purchasedPriceStr,
                    data.orderId,
                    fragment.sendRequest?.custom?.payableAmount!!
                )
            )
        } else
            UiUtils.showSnackbar(fragment.binding.footerWrapper, "Payment failed")
    }
}
