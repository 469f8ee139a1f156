/*
 * Applies a store-filter HTTP response to OffersViewModel2. A 200 with a body clears every
 * isChecked flag, publishes the filters sorted by StoreFilterComparator(0) to storeFilters, and
 * appends them unsorted to offers. A non-200 or failed response sets loading to true; a 200 with a
 * null body changes nothing.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.offers.CHEGStoreFilter
import java.net.HttpURLConnection
import retrofit2.Response

class StoreFilterResult(
    private val response: Response<ArrayList<CHEGStoreFilter>>,
    private val viewModel: OffersViewModel2
) {
    fun execute() {
        if (response.isSuccessful) {
            if (response.raw().code == HttpURLConnection.HTTP_OK) {
                // The sorted list and offers hold the same objects, so a later isChecked change
                // shows in both.
                val result = response.body() ?: return

                // Reset checked state for all items
                result.forEach { it.isChecked = false }

                // Sort the filters
                val sortedList = result.sortedWith(StoreFilterComparator(0))

                // Update live data
                viewModel.storeFilters.value = sortedList

                // Keep the unsorted filters
                viewModel.offers.addAll(result)
            } else {
                viewModel.loading.value = true
            }
        } else {
            // The failure path logs the HTTP status message under the ERR tag.
            val error = "Error : ${response.raw().message} "
            viewModel.loading.value = true
            Log.i("ERR", error)
        }
    }
}
