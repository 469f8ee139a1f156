/*
 * Fetches the popular keyword tags once and publishes them to the home view model's
 * popularSearches holder. invoke creates the API service and waits for the call. handleResponse
 * and both catch blocks switch to the main dispatcher before they touch view model state. Failures
 * are reported through logError instead of clearing the list.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.HomeApi
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class PopularSearchCoroutine2(
    private val viewModel: CHEGHomeViewModel
) {
    suspend fun invoke() {
        try {
            val apiService = ApiServiceFactory.create(false,
                HomeApi::class.java)
            val response = apiService.getPopularKeywordTags()
            handleResponse(response)
        } catch (io: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error :")
            }
        }
    }

    private suspend fun handleResponse(response: Response<List<CHEGPopularSearch>>) {
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // A success code other than 200 resets the holder. A 200 posts the body as it is,
                // and that body may be null or empty.
                if (response.raw().code == HttpURLConnection.HTTP_OK)
                    viewModel.popularSearches.value = response.body()
                else
                    viewModel.popularSearches.resetValue()
            } else {
                // A non-success response logs the raw HTTP status message and leaves any earlier
                // popularSearches value in place.
                viewModel.logError("Error : " + response.raw().message + " ")
            }
        }
    }
}
