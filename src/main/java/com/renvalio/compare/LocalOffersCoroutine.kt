/*
 * Fetches the local offers for one index and publishes the result to the banner view model on the
 * main dispatcher. The body is published only for a successful 200 reply; any other failed reply
 * or non-IO exception becomes a showError message.
 */
package com.renvalio.compare

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalOffersCoroutine(
    private val viewModel: BannerViewModel, private val index: Int
) {

    suspend fun load() {
        try {
            val response = com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository().getLocalOffers(index)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful status other than 200, such as 204, resets the offers instead
                    // of publishing the body.
                    when (response.code()) {
                        200 -> {
                            viewModel.localOffers.value = response.body()
                        }

                        else -> {
                            LiveDataHelper.reset(viewModel.localOffers)
                        }
                    }
                } else {
                    viewModel.showError("Error : ${response.message()} ")
                }
            }
        } catch (ioException: IOException) {
            withContext(Dispatchers.Main) {
                // This exception leaves load and reaches the caller, because the later catch for
                // Exception covers only the try block and not this handler.
                throw IllegalStateException("Network error: Please check your internet connection.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                viewModel.showError("Error ")
            }
        }
    }
}
