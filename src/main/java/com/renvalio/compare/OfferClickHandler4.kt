/*
 * Handles a tap on an offer in the offers list. It finds the fragment's own copy of the offer by
 * id and always saves a click event for the store page stamped with the current time. It then
 * opens the promo link only when that copy exists and its link is non-empty.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.LinkNavigator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda

class OfferClickHandler4(private val fragment: OffersListFragment) : Lambda<Unit>(1), Function1<CHEGOffer, Unit> {
    override fun invoke(offer: CHEGOffer) {
        val specificOffer = fragment.offers?.firstOrNull { it.id == offer.id }
        val eventTime = try {
            // The time uses the device's default time zone, with milliseconds and no zone marker.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            // If formatting fails, the event is still saved with an empty time.
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                offer.id.toString(),
                PageName2.OFFER_PAGE.page,
                eventTime,
                EventName.EVENT_NAME_CLICK.type,
                PageName.STORE.page
            )
        )
        if (specificOffer?.promoLink.isNullOrEmpty().not()) {

            // The !! holds because the check above is false whenever specificOffer is null.
            LinkNavigator.Launcher.openOfferLink(
                fragment, specificOffer!!,
                ViewIds.parentContainer,
                fragment.parentFragmentManager,
                specificOffer.browserType
            )
        }
    }
}
