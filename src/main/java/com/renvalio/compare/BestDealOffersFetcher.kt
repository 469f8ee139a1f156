/*
 * Fetches all offers for "BMRCL" through an OffersApi service and reports the result to
 * BestDealViewModel2. The API call runs in the caller's coroutine context, and every view model
 * callback is made inside withContext(Dispatchers.Main). A successful response goes to
 * handleOffersResponse, while an unsuccessful status or any thrown exception goes to
 * handleOffersError.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.OffersApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles fetching all offers from the API.
 */
class BestDealOffersFetcher(
    private val viewModel: BestDealViewModel2
) {
    suspend fun fetch() {
        try {
            // Get API service
            val apiService = ApiServiceFactory.create(
                false,
                OffersApi::class.java
            )
            
            // Make API call
            val response = apiService.getAllOffers("BMRCL")
            
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    viewModel.handleOffersResponse(response)
                } else {
                    viewModel.handleOffersError("Error : " + response.raw().message + " ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.handleOffersError("Error")
            }
        } catch (e: Exception) {
            // Only non-IO exceptions print a stack trace before the error is reported.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                viewModel.handleOffersError("Error ")
            }
        }
    }
}
