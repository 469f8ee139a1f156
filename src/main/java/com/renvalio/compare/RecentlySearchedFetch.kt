/*
 * Fetches search results for the view model's current product and applies the outcome on the main
 * dispatcher. A returned response goes to RecentlySearchedSuccess, an IOException to
 * RecentlySearchedErrorHandler, and any other Exception to RecentlySearchedExceptionHandler, which
 * also prints the stack trace.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.SearchApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentlySearchedFetch(private val viewModel: CompareViewModel) {
    suspend fun run() {
        try {
            val productName = viewModel.product?.productName
            viewModel.repository.readableDatabase

            val searchApi = androidx.activity.ApiServiceFactory.create(
                false,
                SearchApi::class.java
            )
            // productName is null when the view model has no product, and it is passed to the API
            // unchanged.
            val response = searchApi.getSearchedProduct(productName, "BMRCL")

            withContext(Dispatchers.Main) {
                RecentlySearchedSuccess(response, viewModel).run()
            }
        } catch (ex: IOException) {
            withContext(Dispatchers.Main) {
                RecentlySearchedErrorHandler(viewModel).run()
            }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                RecentlySearchedExceptionHandler(viewModel, ex).run()
            }
        }
    }
}
