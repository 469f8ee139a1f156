/*
 * Handles a Boolean confirmation for GiftCardBuyNowFragment; false does nothing. On true it builds
 * a CHEGOrder from the fragment's request, gift card and discount. It then checks the payable
 * amount and either shows an error or starts the order request. The reply comes back through the
 * orderResponse observer that is registered first.
 */
package com.renvalio.compare

import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.model.giftcard.CHEGOrder
import com.renvalio.compare.utils.showSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaceOrderAction(private val fragment: GiftCardBuyNowFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            with(fragment) {
                // The response observer is registered before the request starts, so the reply
                // cannot go unseen. Each true call replaces the observers for this view lifecycle.
                viewModel.orderResponse.removeObservers(viewLifecycleOwner)
                viewModel.orderResponse.observe(
                    viewLifecycleOwner,
                    LiveDataObserverWrapper(
                        GiftCardOrderCallback(
                            this
                        ) as (Any?) -> Unit
                    )
                )
                // Fields are read with safe calls, so a missing sendRequest, custom or giftCard
                // puts nulls into the order rather than failing.
                val order = CHEGOrder(
                    sendRequest?.custom?.amount,
                    "ACMECORP",
                    giftCard?.productId,
                    giftCard?.productSKU,
                    sendRequest?.custom?.rewardPayBalance,
                    discountAmount,
                    sendRequest?.custom?.payableAmount,
                    giftCard?.isSale,
                    "",
                    sendRequest
                )
                // A null payable amount counts as 0.0, so null or any value below 1.0, such as
                // 0.5, is rejected and no request is sent.
                if ((order.payableAmount ?: 0.0) < 1.0) {
                    viewModel.setBusy()
                    showSnackbar(
                        binding.footerWrapper,
                        "Invalid Amount"
                    )
                } else {
                    // getOrderId runs on IO under the view model's exception handler.
                    viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
                        viewModel.getOrderId(order)
                    }
                }
            }
        }
    }
}
