package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.GiftCard

/**
 * Opens the buy-now screen for the chosen gift card. Nothing happens when the fragment is not
 * attached to an activity.
 */
class AddGiftCardFragmentLambda(val storeSearchFragment: SearchFragment) :
    (GiftCard) -> Unit {
    override fun invoke(giftCard: GiftCard) {
        storeSearchFragment.activity?.supportFragmentManager?.beginTransaction()
            ?.apply {
                val giftCardBuyNowFragment = GiftCardBuyNowFragment.Factory.newInstance(giftCard, false)
                replace(
                    ViewIds.parentContainer,
                    giftCardBuyNowFragment,
                    GiftCardBuyNowFragment::class.simpleName
                )
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(
                    GiftCardBuyNowFragment::class.java,
                    this
                )
                commit()
            }
    }
}
