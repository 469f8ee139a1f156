/*
 * Handles a tap on a search result by showing a store-detail bottom sheet for the result's site
 * and then saving a click analytics event. The sheet receives the site id and a "SEARCH" page type
 * in its arguments bundle. The event records the same site id, the search result page, a local
 * timestamp, the click event name and the TC page.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.search.CHEGResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchResultClickHandler3(private val fragment: SearchResultsFragment) :
    Function1<CHEGResult, Unit> {
    override fun invoke(result: CHEGResult) {
        val bottomSheet = StoreDetailBottomSheet()
        val bundle = Bundle()
        bundle.putString("site_id", result.siteId)
        bundle.putString("page_type", "SEARCH")
        bottomSheet.arguments = bundle
        bottomSheet.show(fragment.getChildFragmentManager(), StoreDetailBottomSheet::class.simpleName)

        val siteId = result.siteId.toString()
        val pageName = PageName.SEARCH_RESULT_PAGE.page
        val timeStamp2 = getTimeStampWithTimeZone()
        val eventName = EventName.EVENT_NAME_CLICK.type
        val pageName2 = PageName.TC.page

        AnalyticsTracker.saveEvent(
            CHEGEvents(siteId, pageName, timeStamp2, eventName, pageName2)
        )
    }

    /**
     * Formats the current time in the device's default zone, from the year down to milliseconds,
     * with a literal T between the date and the time and no zone offset. If formatting throws, the
     * error is logged and an empty string is returned, so the event is still saved.
     */
    private fun getTimeStampWithTimeZone(): String {
        var formatDate = ""
        try {
            val locale = Locale.ENGLISH
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)
            dateFormat.setLenient(true)
            val date = Date()
            formatDate = dateFormat.format(date)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        return formatDate
    }
}
