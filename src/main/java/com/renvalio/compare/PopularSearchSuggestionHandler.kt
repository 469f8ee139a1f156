/*
 * Handles a tap on a popular search suggestion. It opens product results for the keyword, saves
 * the keyword as a recent search, then logs a click event for the search landing page.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.search.CHEGPopularSearchSuggestion
import com.renvalio.compare.network.model.search.CHEGProduct
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PopularSearchSuggestionHandler(val owner: SearchFragment) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val suggestion = p1 as CHEGPopularSearchSuggestion
        val owner = owner

        val str = suggestion.keyword
        SearchFragment.openProductFragment(
            owner,
            CHEGProduct(str, "", suggestion.keyword)
        )
        // A null keyword still opens results, but nothing is saved as a recent search.
        suggestion.keyword?.let {
            owner.viewModel.saveRecentSearch(it)
        }
        var searchTimeStamp: String
        try {
            // If formatting throws, the event is still saved, with an empty timestamp.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            searchTimeStamp = sdf.format(Date())
        } catch (ex: Exception) {
            Log.e("Exception", "$ex")
            searchTimeStamp = ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                suggestion.keyword,
                PageName2.SEARCH_LANDING_PAGE.page,
                searchTimeStamp,
                EventName.EVENT_NAME_CLICK.type,
                PageName.POPULAR_SEARCH.page
            )
        )
        return Unit
    }
}
