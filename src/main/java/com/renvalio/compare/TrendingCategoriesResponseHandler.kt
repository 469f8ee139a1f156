/*
 * Publishes the trending categories body to the home view model on HTTP 200 and logs the HTTP
 * status message for an unsuccessful response. Any other successful code leaves state unchanged.
 */
package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories
import retrofit2.Response

class TrendingCategoriesResponseHandler(
    private val response: Response<List<CHEGTrendingCategories>>,
    private val viewModel: CHEGHomeViewModel
) {

    fun handle() {
        if (response.isSuccessful) {
            val responseData: Any = response.raw().code
            when (responseData) {
                // A null body on a 200 response is published as null.
                200 -> {
                    (viewModel.trendingCategories as MutableLiveData<List<CHEGTrendingCategories>?>).value = response.body()
                }

            }
        } else {
            val responseData: Any = response.raw().message
            viewModel.logError("Error : $responseData ")
        }
    }
}
