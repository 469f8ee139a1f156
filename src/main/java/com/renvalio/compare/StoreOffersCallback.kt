/*
 * Reacts to store offers loaded for the search fragment only while its loading flag is set:
 * records a store click event with the first offer's site id and the current time, opens the first
 * offer's promo link if present, and clears the flag so later deliveries are ignored.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.utils.LinkNavigator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Callback for store offers
 */
class StoreOffersCallback(private val owner: SearchFragment) : Function1<List<CHEGStoreOffers>, Unit> {
    override operator fun invoke(storeOffers: List<CHEGStoreOffers>) {
        if (storeOffers.isNotEmpty() && owner.loading) {
            val siteId = storeOffers[0].siteId.toString()
            val page = PageName.SEARCH_LANDING_PAGE.page
            var actionTimeStamp: String
            try {
                // Formats the current local time with millisecond precision and no zone offset;
                // any formatting failure falls back to an empty timestamp.
                val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                df.isLenient = true
                actionTimeStamp = df.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                actionTimeStamp = ""
            }
            AnalyticsTracker.saveEvent(CHEGEvents(siteId, page, actionTimeStamp, EventName.EVENT_NAME_CLICK.type, PageName.STORE.page))
            if (!storeOffers[0].promoLink.isNullOrEmpty()) {
                LinkNavigator.Launcher.openStoreLinkWithDefaults(owner, storeOffers[0], ViewIds.parentContainer,
                    owner.requireActivity().supportFragmentManager, storeOffers[0].browserType, "")
            }
            owner.loading = false
        }
    }
}
