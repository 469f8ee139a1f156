/*
 * Fetches one page of gift cards from the search API with a fixed query value and posts the
 * outcome to `viewModel` on the main thread. Both successful results and failures are handled
 * inside `withContext(Dispatchers.Main)`, so the LiveData updates happen on the main thread.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.SearchApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadGiftCards(viewModel: CompareViewModel, page: Int) {
    try {
        // The request runs on the caller's dispatcher; only the result handling switches threads.
        val response = androidx.activity.ApiServiceFactory.create(false, SearchApi::class.java).getGiftCardsOnSearch("BMRCL", page)

        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // A successful response with a code other than 200, such as 204, resets
                // `giftCards` instead of setting the body.
                if (response.raw().code == HttpURLConnection.HTTP_OK) {
                    viewModel.giftCards.value = response.body()
                } else {
                    LiveDataHelper.reset(viewModel.giftCards)
                }
            } else {
                // Non-successful codes only log the raw message and leave `giftCards` as it was.
                viewModel.logError("Error : ${response.raw().message} ")
            }
        }
    } catch (exception: IOException) {
        withContext(Dispatchers.Main) {
            viewModel.logError("Error :")
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            exception.printStackTrace()
            viewModel.logError("Error :")
        }
    }
}
