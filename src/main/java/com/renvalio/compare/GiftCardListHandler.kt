/*
 * Reacts to a list of gift cards by opening a screen in the parent container of the given
 * fragment. One card opens a buy-now screen, several cards open a scratched-cards list, and an
 * empty list does nothing. Each path builds a replace transaction, adds it to the back stack and
 * then commits it. If the fragment has no fragment manager, the transaction stays null and every
 * step is skipped. After either branch, the gift card data in the fragment's view model is reset
 * through LiveDataHelper.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.rewards.RewardsFragment

class GiftCardListHandler(private val fragment: RewardsFragment) : Function1<List<GiftCard?>, Unit> {
    override fun invoke(giftCards: List<GiftCard?>) {
        if (!giftCards.isEmpty()) {
            if (giftCards.size == 1) {
                val giftCard = giftCards[0]
                val fm = fragment.getFragmentManager()
                // A null card, or a card whose productId is 0, opens nothing. A card with a null
                // productId still opens. The reset further down runs in every case.
                if (giftCard != null && (giftCard.productId == null || giftCard.productId != 0)) {
                    var fragmentTransaction: androidx.fragment.app.FragmentTransaction? = null
                    if (fm != null) {
                        fragmentTransaction = fm.beginTransaction()
                    }
                    if (fragmentTransaction != null) {
                        fragmentTransaction.replace(ViewIds.parentContainer, GiftCardBuyNowFragment.Factory.newInstance(giftCard, true), GiftCardBuyNowFragment::class.simpleName)
                    }
                    if (fragmentTransaction != null) {
                        com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardBuyNowFragment::class.java, fragmentTransaction)
                    }
                    fragmentTransaction?.commit()
                }
            } else {
                val fm = fragment.getFragmentManager()
                var fragmentTransaction: androidx.fragment.app.FragmentTransaction? = null
                if (fm != null) {
                    fragmentTransaction = fm.beginTransaction()
                }
                if (fragmentTransaction != null) {
                    fragmentTransaction.replace(ViewIds.parentContainer, ScratchedGiftCardFragment.Factory.newInstance(giftCards as ArrayList<GiftCard?>), ScratchedGiftCardFragment::class.simpleName)
                }
                if (fragmentTransaction != null) {
                    com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(ScratchedGiftCardFragment::class.java, fragmentTransaction)
                }
                fragmentTransaction?.commit()
            }
            val viewModel = fragment.giftCardsViewModel
            // The reset runs even when no transaction was committed. The !! throws if the
            // fragment's view model is null.
            LiveDataHelper.reset(viewModel!!.giftCards)
        }
    }
}
