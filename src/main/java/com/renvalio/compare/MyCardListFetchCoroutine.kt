/*
 * Fetches the ordered gift card details and publishes them to the view model's giftCardHistory.
 * The request runs on the caller's dispatcher. Each LiveData write and error log switches to the
 * main thread. On a failed response or any exception, the history is reset and an error is logged.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.GiftCardApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun getMyCardList(viewModel: GiftCardViewModel2) {
    try {
        val apiService =
            androidx.activity.ApiServiceFactory.create(false, GiftCardApi::class.java)
        val result = apiService.getGiftCardOrderedDetails("BMRCL")
        withContext(Dispatchers.Main) {
            if (result.isSuccessful) {
                // A successful response with no body sets the value to null.
                viewModel.giftCardHistory.value = result.body()
            } else {
                LiveDataHelper.reset(viewModel.giftCardHistory)
                viewModel.logError("Error : ${result.raw().code} ")
            }
        }
    } catch (ex: IOException) {
        withContext(Dispatchers.Main) {
            viewModel.logError("Error ")
            LiveDataHelper.reset(viewModel.giftCardHistory)
        }
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            ex.printStackTrace()
            viewModel.logError("Error ")
            LiveDataHelper.reset(viewModel.giftCardHistory)
        }
    }
}
