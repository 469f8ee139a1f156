/*
 * Handles a tap on an offer by first recording a click analytics event for it and then opening its
 * link through the host activity's fragment manager.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.LinkNavigator

class OfferClickHandler3(private val fragment: BestDealFragment) : (CHEGOffer) -> Unit {
    override fun invoke(offer: CHEGOffer) {
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                offer.id.toString(),
                PageName.OFFER_PAGE.page,
                AppUtils.getCurrentTimeStamp(),
                EventName.EVENT_NAME_CLICK.type,
                PageName.OFFER.page
            )
        )
        // If the fragment is not attached to an activity, the click is still recorded but no link
        // is opened.
        this.fragment.activity?.supportFragmentManager?.let { LinkNavigator.Launcher.openOfferLink(fragment, offer, ViewIds.parentContainer, it, PageName.OFFER.page) }
    }
}
