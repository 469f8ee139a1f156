/*
 * Handles an offer click in search results by first saving a click analytics event stamped with
 * the current local time. It then opens the offer's link inside the fragment's parent container,
 * but only when the offer has a non-zero id and the fragment has a FragmentManager.
 */
package com.renvalio.compare

import android.util.Log
import androidx.fragment.app.FragmentManager
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.LinkNavigator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OfferClickHandler2 constructor(private val fragment: SearchResultsFragment) : (CHEGOffer) -> Unit {
    override fun invoke(offer: CHEGOffer) {


        // A null id becomes the string "null" here, so the event is still saved even when
        // navigation is skipped below.
        val eventId: String? = offer.id.toString()
        val page = PageName2.SEARCH_RESULT_PAGE.page

        // Event timestamp; an empty string if formatting fails
        val date = try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (ex: Exception) {
            Log.e("Exception", ex.toString())
            ""
        }

        val e = CHEGEvents(eventId!!, page, date, EventName.EVENT_NAME_CLICK.type, PageName.OFFER.page)
        AnalyticsTracker.saveEvent(e)


        val offerId = offer.id
        val fm: FragmentManager? = fragment.fragmentManager
        if (offerId != null && offerId != 0)
            fm?.let { LinkNavigator.Launcher.openOfferLink(fragment, offer, ViewIds.parentContainer, it, offer.browserType) }
    }
}
