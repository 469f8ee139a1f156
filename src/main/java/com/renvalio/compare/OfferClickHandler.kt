/*
 * Handles a tap on an offer by first saving a click analytics event for its id. Then it looks the
 * offer up in the fragment's own list. If a match exists and has a non-empty promoLink, it opens
 * that link through LinkNavigator.Launcher into ViewIds.parentContainer, using the offer's
 * browserType.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.LinkNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OfferClickHandler(private val fragment: CHEGOfferSearchFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val offerItem = item as CHEGOffer

        // The lookup uses the fragment's copy of the offer rather than the tapped item, and the
        // first match wins when ids repeat.
        val offer = fragment.offers.firstOrNull { offer -> offer.id == offerItem.id }
        val offerId = "${offerItem.id}"

        val pageName = PageName.OFFER_PAGE.page

        var date: String?
        try {
            val currentDate = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            formatter.isLenient = true
            date = formatter.format(currentDate)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            date = ""
        }

        val eventName = EventName.EVENT_NAME_CLICK.type
        val sourcePage = PageName.OFFER.page

        val offerEvent = CHEGEvents(offerId, pageName, date, eventName, sourcePage)
        AnalyticsTracker.saveEvent(offerEvent)


        // The event is already saved at this point, so a missing offer or an empty link skips only
        // the navigation.
        if (offer == null) return


        if (offer.promoLink.isNullOrEmpty()) return

        val deviceType = LinkNavigator.deviceHelper
        val source = fragment
        val destinationId = ViewIds.parentContainer
        val tag = HomeFragment::class.simpleName
        LinkNavigator.Launcher.openOfferLink(
            source,
            offer,
            destinationId,
            fragment.parentFragmentManager,
            offer.browserType
        )
    }
}
