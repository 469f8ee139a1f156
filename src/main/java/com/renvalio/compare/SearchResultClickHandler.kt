/*
 * Handles a click on a search result. It first records an analytics click event stamped with the
 * current local time. When the result has a product name, it builds a search-group product from
 * it. If that product differs from the last one, it is appended to the fragment's list, the
 * dismiss dialog is shown and the view model is asked to switch to it.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.network.model.search.CHEGResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchResultClickHandler(private val searchViewModel: SearchResultsFragment) : (Any?) -> Unit {
    override fun invoke(chegResult: Any?) {
        // The cast throws if the clicked item is null or is not a CHEGResult.
        val result = chegResult as CHEGResult
        val eventId = result.id.toString()
        val screenName = PageName2.SEARCH_RESULT_PAGE.page
        val timestamp: String = try {
            // Produces local time to the millisecond with no zone offset. If formatting fails, the
            // event is still saved with an empty timestamp.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            dateFormat.isLenient = true
            dateFormat.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        val eventType = EventName.EVENT_NAME_CLICK.type
        val pageName = PageName.SIMILAR_PRODUCT.page
        val event: CHEGEvents =
            CHEGEvents(
                eventId, screenName, timestamp, eventType, pageName
            )
        AnalyticsTracker.saveEvent(event)

        // The product name is also used as the search keyword; results without a name are recorded
        // in analytics only.
        if (result.productName != null) {
            searchViewModel.product =
                CHEGProduct(
                    productName = result.productName,
                    siteName = result.siteName,
                    keyword = result.productName,
                    groupName = "",
                    type = "searchGroup",
                    price = result.price?.toLong()
                )

            // Clicking the same product again does not append a duplicate or trigger another
            // change.
            if (SearchResultsFragment.differsFromLast(searchViewModel, searchViewModel.product)) {
                searchViewModel.productList.add(searchViewModel.product!!)
                SearchResultsFragment.showDismissDialog(searchViewModel)
                searchViewModel.searchViewModel.changeProduct(searchViewModel.product, result)
            }
        }
    }
}
