/*
 * Handles a click on a group of store offers, using only the first offer in the list. When that
 * offer has a non-empty promo link, it opens the store link through the navigator, in the parent
 * container. A click event keyed by the offer's site id is recorded in every case except an empty
 * list.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.utils.LinkNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StoreOffersClickHandler(private val fragment: ExclusiveDealsFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // This unchecked cast only fails later, when an element is used as a CHEGStoreOffers; a
        // null item throws here.
        val offersList = item as List<CHEGStoreOffers>
        if (offersList.isNotEmpty()) {
            val storeOffer = offersList[0]

            // This manager can be null when the fragment is not attached, and it is passed on
            // unchanged.
            val supportFragmentManager = fragment.fragmentManager
            val promoLink = storeOffer.promoLink
            // A missing or empty promo link skips navigation, but the click is still recorded
            // below.
            if (promoLink != null && promoLink.isNotEmpty()) {
                LinkNavigator.Launcher.openStoreLinkWithDefaults(
                    fragment,
                    storeOffer,
                    ViewIds.parentContainer,
                    supportFragmentManager,
                    storeOffer.browserType,
                    ""
                )
            }

            // A null site id is recorded as the text "null".
            val eventId = storeOffer.siteId.toString()
            val screenName = PageName2.HOME_PAGE.page
            val timestamp = try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                dateFormat.isLenient = true
                dateFormat.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            val eventType = EventName.EVENT_NAME_CLICK.type
            val pageName = PageName.CLO.page

            val event: CHEGEvents =
                CHEGEvents(
                    eventId, screenName, timestamp, eventType, pageName
                )
            AnalyticsTracker.saveEvent(event)
        }
    }
}
