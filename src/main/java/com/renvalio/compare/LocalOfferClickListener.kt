/*
 * Handles a tap on a local offer: it stores the offer as the fragment's selection, flags it as
 * activating and added, redraws the list and records a click event, then routes by offer type.
 * Offline offers open an OfferActivateSheet; online, both, general and untyped offers go through
 * showStory, which wraps a story deep link for the offer id under a DeeplinkInfo key and hands it
 * to the router.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.AppUtils

class LocalOfferClickListener(private val fragment: ExclusiveDealsFragment) :
    Function1<CHEGLocalOffers, Unit> {
    override fun invoke(offer: CHEGLocalOffers) {
        fragment.selectedOffer = offer
        offer.isActivating = true
        fragment.selectedOffer?.isAdded = true
        // The fragment's adapter must be set before any tap, and the whole list is redrawn so the
        // new flags show.
        fragment.adapter!!.notifyDataSetChanged()
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                fragment.selectedOffer?.id.toString(),
                PageName.HOME_PAGE.page,
                AppUtils.getCurrentTimeStamp(),
                EventName.EVENT_NAME_CLICK.type,
                PageName.CLO_ACTIVATE.page,
            )
        )
        when (fragment.selectedOffer?.offerType) {
            "offline" -> {
                OfferActivateSheet.newInstance(fragment.selectedOffer).show(fragment.childFragmentManager, OfferActivateSheet::class.simpleName)
                fragment.selectedOffer?.isAdded = true
            }
            "online", "both" -> {
                showStory()
            }
            "general" -> {
                showStory()
            }
            // Offers without a type also open the story; other types do nothing
            null, "" -> {
                showStory()
            }
        }
    }

    private fun showStory() {
        val applicationContext = RenvalioApplication.applicationContext()
        val renvalioDbHelper = RenvalioDbHelper(applicationContext)
        // Without an attached activity the deep link is skipped; the bank id comes from a new
        // database helper on each call.
        fragment.activity?.let {
            DeepLinkHelper.DeepLinkRouter.handle(
                org.json.JSONObject().put("DeeplinkInfo", AppUtils.EventHelper.buildDeepLink(
                    "story",fragment.selectedOffer?.id.toString(),
                    "story"
                )).toString()
                ,
                renvalioDbHelper.getBankId(),
                fragment,
                it.supportFragmentManager,
                fragment.viewLifecycleOwner,
                true,"")
        }
    }
}
