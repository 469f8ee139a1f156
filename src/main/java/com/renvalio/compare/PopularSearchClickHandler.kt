/*
 * Handles a tap on a popular search. It hides the keyboard, opens the product screen for the
 * search keyword, and saves a click analytics event. The event is tagged with the search landing
 * page and the popular search section, and stamped with the current time.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import com.renvalio.compare.network.model.search.CHEGProduct
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PopularSearchClickHandler(private val fragment: SearchFragment) :
    Function1<CHEGPopularSearch, Unit> {
    override fun invoke(popularSearch: CHEGPopularSearch) {
        with(fragment) {
            hideKeyboard()
            SearchFragment.openProductFragment(fragment, CHEGProduct(popularSearch.keyword))
            val eventFormat = PageName2.SEARCH_LANDING_PAGE
            var valueDate = ""
            val date = Date()
            valueDate = try {
                // The pattern has millisecond precision and no zone, so the time is formatted in
                // the device's default time zone. Locale.ENGLISH keeps the digits ASCII.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                dateFormat.isLenient = true
                dateFormat.format(date)
            } catch (e: Exception) {
                val error = e.toString()
                Log.e("Exception", error)
                ""
            }
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    popularSearch.keyword, eventFormat.page,
                    valueDate, EventName.EVENT_NAME_CLICK.type,
                    PageName.POPULAR_SEARCH.page
                )
            )
        }
    }
}
