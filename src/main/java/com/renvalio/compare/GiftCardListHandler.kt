package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.rewards.RewardsFragment

class GiftCardListHandler(private val fragment: RewardsFragment) : Function1<List<GiftCard?>, Unit> {
    override fun invoke(giftCards: List<GiftCard?>) {
        // An empty list does nothing, not even the final step on the gift cards.
        if (!giftCards.isEmpty()) {
            if (giftCards.size == 1) {
                val giftCard = giftCards[0]
                val fm = fragment.getFragmentManager()
                // A lone card opens buy-now unless its product id is exactly 0. A null id still
                // proceeds, and a null card skips navigation.
                if (giftCard != null && (giftCard.getProductId() == null || giftCard.getProductId() != 0)) {
                    var fragmentTransaction: androidx.fragment.app.a? = null
                    // With no fragment manager the transaction stays null and every navigation
                    // step below is skipped.
                    if (fm != null) {
                        fragmentTransaction = androidx.fragment.app.a(fm)
                    }
                    if (fragmentTransaction != null) {
                        fragmentTransaction.e(ViewIds.parentContainer, GiftCardBuyNowFragment.Factory.newInstance(giftCard, true), GiftCardBuyNowFragment::class.simpleName)
                    }
                    if (fragmentTransaction != null) {
                        com.bumptech.glide.load.data.mediastore.a.f(GiftCardBuyNowFragment::class.java, fragmentTransaction)
                    }
                    fragmentTransaction?.g()
                }
            } else {
                val fm = fragment.getFragmentManager()
                var fragmentTransaction: androidx.fragment.app.a? = null
                if (fm != null) {
                    fragmentTransaction = androidx.fragment.app.a(fm)
                }
                if (fragmentTransaction != null) {
                    // Callers must pass an ArrayList here, because any other List type throws
                    // ClassCastException.
                    fragmentTransaction.e(ViewIds.parentContainer, ScratchedGiftCardFragment.Factory.newInstance(giftCards as ArrayList<GiftCard?>), ScratchedGiftCardFragment::class.simpleName)
                }
                if (fragmentTransaction != null) {
                    com.bumptech.glide.load.data.mediastore.a.f(ScratchedGiftCardFragment::class.java, fragmentTransaction)
                }
                fragmentTransaction?.g()
            }
            val viewModel = fragment.giftCardsViewModel
            // This runs for every non-empty list, whether or not navigation happened. It throws if
            // giftCardsViewModel is null.
            LiveDataHelper.e(viewModel!!.getGiftCards())
        }
    }
}
