/*
 * Takes the list of scratch cards posted after a load and acts only on its first card. It clears
 * the fragment's cardId, then for a non-empty list logs a click event. If the first card has been
 * seen, it opens a RewardBottomSheet for a "brand" type, watches gift card details for a
 * "giftcards" type, and then reloads shopping trips; otherwise it opens the fragment's scratch
 * card dialog. Navigation depends on the gift card count: one card opens GiftCardBuyNowFragment
 * and several open ScratchedGiftCardFragment. The fragment's view models, view lifecycle and
 * activityFragmentManager must be ready before invoke runs.
 */
package com.renvalio.compare.rewards

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.commit
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.EventName
import com.renvalio.compare.GiftCardBuyNowFragment
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.R
import com.renvalio.compare.ScratchedGiftCardFragment
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard
import com.renvalio.compare.resetValue
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScratchCardListHandler(private val fragment: RewardsFragment) : Function1<Any, Unit> {
    /**
     * Keeps the last registered gift card observer so the next call can remove it first. Each call
     * wraps a new lambda, so FunctionObserver equality would not treat two calls' observers as the
     * same, and they would pile up.
     */
    private var giftCardsObserver: FunctionObserver? = null

    override fun invoke(value: Any) {
        // The value must be a List, or the cast throws; the elements are used as CHEGScratchCard.
        val scratchCards = value as List<CHEGScratchCard>
        // Cleared on every call, even when the list is empty and nothing else happens.
        fragment.cardId = ""
        if (scratchCards.isNotEmpty()) {
            val timeStamp = try {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            AnalyticsTracker.saveEvent(
                    CHEGEvents(
                            scratchCards[0].id,
                            PageName2.MY_REWARDS_PAGE.page,
                            timeStamp,
                            EventName.EVENT_NAME_CLICK.type,
                            PageName.SCRATCHCARD.page
                    )
            )
            if (scratchCards[0].isSeen == true) {
                // A null type takes neither branch. Checking against title stops the same card's
                // reward sheet from opening again. A type holding both "brand" and "giftcards" runs
                // both branches.
                if (scratchCards[0].type?.lowercase(Locale.ROOT)?.contains("brand".lowercase(Locale.ROOT)) == true && fragment.sharedViewModel.title != scratchCards[0].id) {
                    val rewardBottomSheet = RewardBottomSheet()
                    val bundle = Bundle()
                    bundle.putString("id", scratchCards[0].id)
                    rewardBottomSheet.arguments = bundle
                    rewardBottomSheet.show(
                            fragment.parentFragmentManager,
                            RewardBottomSheet::class.simpleName
                    )
                    // Records the id whose sheet was just shown; the title check above compares
                    // against it on later calls.
                    fragment.sharedViewModel.title = scratchCards[0].id.toString()
                }

                if (scratchCards[0].type?.lowercase(Locale.ROOT)?.contains("giftcards".lowercase(Locale.ROOT)) == true) {
                    // An empty list is ignored and not reset. With one card, navigation needs a
                    // non-null card whose productId is null or not 0. For example, productId 0 or
                    // a null card opens nothing, yet the value is still reset. With two or more
                    // cards the list must really be an ArrayList, or the cast throws.
                    val observer = FunctionObserver {val giftCards = it as List<GiftCard?>
                                if (giftCards.isNotEmpty()) {
                                    if (giftCards.size == 1) {
                                        val giftCard = giftCards[0]
                                        val fm = fragment.activityFragmentManager
                                        if (giftCard != null && (giftCard.productId == null || giftCard.productId != 0)) {
                                            // A null fragment manager skips navigation without
                                            // error. commit replaces parentContainer and adds the
                                            // transaction to the back stack, so back returns to
                                            // the screen it replaced.
                                            fm?.let { it1 ->
                                                it1.commit {
                                                    val newFragment =
                                                        GiftCardBuyNowFragment.newInstance(giftCard, true)
                                                    replace(
                                                        R.id.parentContainer,
                                                        newFragment,
                                                        GiftCardBuyNowFragment::class.simpleName
                                                    )
                                                    addToBackStack(GiftCardBuyNowFragment::class.simpleName)
                                                }
                                            }
                                        }
                                    } else {
                                        val fm = fragment.activityFragmentManager
                                        fm?.let { it1 ->
                                            it1.commit {
                                                val newFragment = ScratchedGiftCardFragment.Factory.newInstance(giftCards as ArrayList<GiftCard>)
                                                replace(
                                                        R.id.parentContainer,
                                                        newFragment,
                                                        ScratchedGiftCardFragment::class.simpleName
                                                )
                                                addToBackStack(ScratchedGiftCardFragment::class.simpleName)
                                            }
                                        }
                                    }
                                    // Runs for every non-empty list, whichever branch ran and
                                    // whether or not it navigated.
                                    fragment.giftCardsViewModel.giftCards.resetValue()
                                }
                            }
                    giftCardsObserver?.let { fragment.giftCardsViewModel.giftCards.removeObserver(it) }
                    giftCardsObserver = observer
                    // viewLifecycleOwner throws if the fragment has no view, so invoke must run
                    // while the view exists; the observer is removed automatically when that view
                    // is destroyed.
                    fragment.giftCardsViewModel.giftCards.observe(fragment.viewLifecycleOwner, observer)

                    // The fetch is started only after the observer is registered, so the observer
                    // can receive the result.
                    fragment.giftCardsViewModel.fetchGiftCardDetail(scratchCards[0].typeInfo.toString())
                }
                // Called for every seen card, whatever its type, even when neither branch above
                // ran.
                fragment.rewardsViewModel.getShoppingTrips()
            } else {
                // Reached when isSeen is false or null.
                fragment.showScratchCardDialog(scratchCards[0])
            }
        }
    }

}
