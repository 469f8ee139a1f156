/*
 * Handles the result of a gift card order for GiftCardBuyNowFragment. A null response is ignored.
 * A "Success" status opens the returned URL in a WebViewFragment, and any other status shows the
 * server message as a toast. Every non-null response then clears the view model's ready flag and
 * orderResponse, and it stores the order ID on the fragment.
 */
package com.renvalio.compare

import android.os.Bundle
import com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse
import com.renvalio.compare.utils.UiUtils

class GiftCardOrderCallback(private val fragment: GiftCardBuyNowFragment) : (CHEGOrderResponse?) -> Unit  {
    override fun invoke(orderResponse: CHEGOrderResponse?) {
        if (orderResponse != null) {
            with(fragment.viewModel) {
                // The status check is exact and case-sensitive.
                if (orderResponse.status == "Success") {
                    setBusy()

                    fragment.fragmentManager?.beginTransaction()
                        ?.replace(ViewIds.parentContainer, WebViewFragment().apply { arguments = Bundle().apply { putString("url_link", orderResponse.url) } }, WebViewFragment::class.simpleName)
                        ?.also { OffersAndAnalyticsRepository.addToBackStack(GiftCardBuyNowFragment::class.java, it) }
                        ?.commit()

                } else {
                    this.setBusy()
                    orderResponse.message?.let { fragment.context?.let { context1 -> UiUtils .showToast(context1, it) } }
                }
                ready.value = false
                this.orderResponse.value = null
                fragment.orderId = orderResponse.orderID ?: ""

            }
        }
    }

}
