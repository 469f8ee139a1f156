/*
 * Loads local coupon offers from HomeApi.getCloCouponsV2 for "BMRCL" in "EN" and publishes them
 * into OffersViewModel.rewardOffers. The request runs in the caller's coroutine context, and each
 * result is then applied under Dispatchers.Main, where LiveData.setValue may be called. A 200 body
 * is stored, other successful codes and every exception reset the LiveData through LiveDataHelper,
 * and error statuses and exceptions go to showError.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.HomeApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles fetching local offers from the API.
 */
class LocalOffersFetcher(
    private val viewModel: OffersViewModel
) {
    suspend fun fetch() {
        try {
            // Get API service
            val apiService = ApiServiceFactory.create(
                false,
                HomeApi::class.java
            )
            
            // Make API call
            val response = apiService.getCloCouponsV2("BMRCL", "EN")
            
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val liveData = viewModel.rewardOffers
                    // A successful but non-200 code, for example 204, resets the offers instead of
                    // storing the body.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        liveData.setValue(response.body())
                    } else {
                        LiveDataHelper.reset(liveData)
                    }
                } else {
                    viewModel.showError("Error : " + response.raw().message + " ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.showError("Error : " + e.message)
                val liveData = viewModel.rewardOffers
                LiveDataHelper.reset(liveData)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                viewModel.showError("Error : " + e.message)
                val liveData = viewModel.rewardOffers
                LiveDataHelper.reset(liveData)
            }
        }
    }
}
