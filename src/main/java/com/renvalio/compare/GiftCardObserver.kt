/*
 * Casts each observed value according to the type fixed at construction, then acts on the
 * fragment. A true flag marks the view model busy and shows a snackbar. A description list loads
 * the first entry's terms, then its redeem text, through loadHtml.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.CHEGGiftCardDescription
import com.renvalio.compare.utils.UiUtils

/**
 * Observer shared by the fragment: type 0 handles the error flag,
 * any other type handles the gift card descriptions.
 */
class GiftCardObserver (
    internal val fragment: GiftCardBuyNowFragment,
    private val type: Int
): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 ->
                if (p1 as Boolean)
                    with(fragment) {
                        viewModel.setBusy()
                        UiUtils.showSnackbar(binding.footerWrapper, "Something went wrong, Try later")
                    }
            else ->
                with(fragment) {
                    // This cast is unchecked, so elements of the wrong type fail only when
                    // array[0] is read. An empty list loads nothing.
                    val array = p1 as List<CHEGGiftCardDescription>
                    if (array.isNotEmpty() && !array[0].termsAndCondition.isNullOrEmpty())
                        loadHtml(
                            array[0].termsAndCondition,
                            GiftCardBuyNowFragment.DEFAULT_VALUE
                        )
                    if (array.isNotEmpty() && !array[0].redeemDescription.isNullOrEmpty())
                        loadHtml(
                            array[0].redeemDescription,
                            GiftCardBuyNowFragment.DEFAULT_VALUE
                        )
                }
        }

    }

}
