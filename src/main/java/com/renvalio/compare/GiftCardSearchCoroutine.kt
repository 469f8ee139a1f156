/*
 * Runs one gift-card search for a query and publishes the result into the view model's
 * topGiftCards holder. invoke creates the API service, waits for the search call and passes the
 * response to handleResponse. handleResponse and both catch blocks switch to the main dispatcher
 * before they touch view model state. A non-empty body is posted, while empty, failed or thrown
 * results reset the holder.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.giftcard.CHEGTopGiftCards
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class GiftCardSearchCoroutine(
    private val viewModel: GiftCardListViewModel,
    private val query: String
) {
    suspend fun invoke() {
        try {
            val apiService = ApiServiceFactory.create(
                false,
                GiftCardApi::class.java
            )
            val response = apiService.searchGiftCards(query)
            handleResponse(response)

        } catch (io: IOException) {
            // Network and I/O failures clear the gift-card list on the main thread without
            // printing the stack trace.
            withContext(Dispatchers.Main) {
                viewModel.topGiftCards.resetValue()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.topGiftCards.resetValue()
                viewModel.fetchStarted = false
            }
        }
    }

    private suspend fun handleResponse(response: Response<List<CHEGTopGiftCards>>) {
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                if (response.raw().code == HttpURLConnection.HTTP_OK) {
                    // isNullOrEmpty treats a missing body and an empty list the same way, so
                    // either one resets the holder and no empty list is posted.
                    if (!response.body().isNullOrEmpty()) {
                        viewModel.topGiftCards.value = response.body()
                    } else {
                        viewModel.topGiftCards.resetValue()
                    }
                }
            } else {
                viewModel.topGiftCards.resetValue()
            }
        }
    }
}
