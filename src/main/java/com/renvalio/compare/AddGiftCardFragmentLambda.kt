package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.GiftCard

/**
 * Opens the buy-now screen for the chosen gift card. Nothing happens when activityFragmentManager
 * is null.
 */
class AddGiftCardFragmentLambda(val storeSearchFragment: StoreSearchFragment) :
    (GiftCard) -> Unit {
    override fun invoke(giftCard: GiftCard) {
        storeSearchFragment.activityFragmentManager?.beginTransaction()
            ?.apply {
                val giftCardBuyNowFragment = GiftCardBuyNowFragment.Factory.newInstance(giftCard, false)
                e(
                    ViewIds.parentContainer,
                    giftCardBuyNowFragment,
                    GiftCardBuyNowFragment::class.simpleName
                )
                com.bumptech.glide.load.data.mediastore.a.f(
                    GiftCardBuyNowFragment::class.java,
                    this
                )
                g()
            }
    }
}
