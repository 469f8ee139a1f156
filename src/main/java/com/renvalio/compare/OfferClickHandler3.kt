package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.EventHelper

/**
 * Implements the function type so an instance can be passed wherever a (CHEGOffer) -> Unit click
 * callback is expected.
 */
class OfferClickHandler3(private val fragment: BestDealFragment) : (CHEGOffer) -> Unit {
    override fun invoke(offer: CHEGOffer) {
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                eventObjectId = offer.id.toString(),
                PageName.OFFER_PAGE.page,
                EventHelper.getEventSessionId(),
                EventName.EVENT_NAME_CLICK.type,
                SourcePage.OFFER.page
            )
        )
        // activity is null once the fragment is detached; the null manager is passed on as is.
        EventHelper.openOffer(fragment, offer, this.fragment.activity?.supportFragmentManager)
    }
}
