/*
 * Handles a tap on a search suggestion by saving the product name as a recent search when there is
 * one, clearing the fragment's adapters, opening the product page and then logging a click event
 * that carries the product keyword and a timestamp.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.search.CHEGProduct
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProductClickCallback(
    private val fragment: SearchFragment,
) : Function1<Any?, Unit> {
        override fun invoke(data: Any?) {
            val product = data as CHEGProduct
            if (product.productName != null) {
                fragment.viewModel.saveRecentSearch(product.productName!!)
            }
            fragment.clearAdapters()
            SearchFragment.openProductFragment(fragment, product)
            // If formatting throws, the error is logged and the event is still saved with the date
            // left blank.
            var currentDate: String = ""
            try {
                // Local time down to milliseconds with no zone offset; Locale.ENGLISH keeps the
                // output independent of the device language.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                currentDate = format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
            }

            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    product.keyword,
                    PageName2.SEARCH_LANDING_PAGE.page,
                    currentDate,
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.SUGGESTION.page
                )
            )

        }


}
