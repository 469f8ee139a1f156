/*
 * Handles a tap on a recent search entry by opening the product screen for the searched item and
 * then saving a click analytics event stamped with the current local time.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.network.model.search.CHEGRecentSearch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecentSearchClickHandler(private val viewModel: SearchFragment) :
  Function1<Any?, Unit> {
  override fun invoke(it: Any?) {
    // Any argument other than a CHEGRecentSearch, including null, makes this cast throw before
    // anything is opened or recorded.
    val search = it as CHEGRecentSearch
    SearchFragment.openProductFragment(viewModel, CHEGProduct(search.search_item, "",
      search.search_item, ""))
    val id = search.search_item
    var currentDate: String
    try {
      // The timestamp has millisecond precision and no zone offset; if formatting throws, the
      // event is still saved, with an empty date string.
      val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
      sdf.isLenient = true
      currentDate = sdf.format(Date())
    } catch (e: Exception) {
      Log.e("Exception", e.toString())
      currentDate = ""
    }
    AnalyticsTracker.saveEvent(CHEGEvents(id,
      PageName2.SEARCH_LANDING_PAGE.page,
      currentDate,
      EventName.EVENT_NAME_CLICK.type,
      PageName.RECENT_SEARCH.page))
  }
}
