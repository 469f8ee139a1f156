/*
 * Acts as a callback that receives the gift cards revealed by a scratch card, closes the
 * scratch-card sheet and then navigates using the sheet's activity fragment manager. A single card
 * opens the buy-now screen for that card, and two or more cards open the scratched-cards list.
 * Both paths replace the content of the parent container and register the transaction through the
 * same addToBackStack helper.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.rewards.ScratchCardBottomSheet

class GiftCardResultHandler(private val dialog: ScratchCardBottomSheet) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        // The result arrives untyped, so this cast assumes the caller always passes a list of gift
        // cards, whose entries may be null.
        val addedGiftCards: List<GiftCard?> = result as List<GiftCard?>
        // The sheet is dismissed before any check, so an empty list still closes it without
        // opening anything.
        dialog.dismissAllowingStateLoss()
        if (addedGiftCards.isNotEmpty())
            when (addedGiftCards.size) {
                1 -> {
                    if (addedGiftCards[0] != null)
                        // A null productId proceeds, but a productId of 0 is skipped. For example,
                        // productId 5 opens the buy-now screen, while productId 0 leaves only the
                        // dismissed sheet.
                        if (addedGiftCards[0]?.productId == null || addedGiftCards[0]?.productId != 0)
                            dialog.activityFragmentManager
                                ?.beginTransaction()
                                ?.apply {
                                    val fragment = GiftCardBuyNowFragment.newInstance(addedGiftCards[0]!!, true)
                                    replace(ViewIds.parentContainer, fragment, GiftCardBuyNowFragment::class.java.simpleName)
                                    com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardBuyNowFragment::class.java, this)
                                    commit()
                                }
                }
                else -> {
                    dialog.activityFragmentManager
                        ?.beginTransaction()
                        ?.apply {
                            val fragment = ScratchedGiftCardFragment.Factory.newInstance(addedGiftCards as ArrayList<GiftCard?>)
                            replace(ViewIds.parentContainer, fragment, ScratchedGiftCardFragment::class.java.simpleName)
                            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(ScratchedGiftCardFragment::class.java, this)
                            commit()
                        }
                }
            }
    }
}
