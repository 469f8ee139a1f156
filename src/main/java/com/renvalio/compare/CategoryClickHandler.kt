/*
 * Handles a tap on a category: casts the argument to CHEGCategory, asks the SearchFragment to open
 * it, then saves a click analytics event keyed by the category id. A null or non-category argument
 * throws ClassCastException before anything is opened or logged.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGCategory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CategoryClickHandler(private val viewModel: SearchFragment) : (Any?) -> Unit {
    override fun invoke(category: Any?) {
        category as CHEGCategory

        viewModel.openCategory(category, category)

        val categoryId = "${category.id}"

        val pageName = PageName.SEARCH_LANDING_PAGE.page

        var date: String?
        try {
            val currentDate = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            formatter.isLenient = true
            // The pattern keeps milliseconds, so a tap at 14:05:09.042 gives a value ending in
            // T14:05:09.042; on any exception the event is saved with an empty date instead.
            date = formatter.format(currentDate)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            date = ""
        }

        val eventName = EventName.EVENT_NAME_CLICK.type
        val sourcePage = PageName.CATEGORY.page

        val searchEvent = CHEGEvents(categoryId, pageName, date, eventName, sourcePage)
        AnalyticsTracker.saveEvent(searchEvent)
    }
}
