/*
 * Loads one page of local offers from the repository and publishes the result to
 * viewModel.rewardStores on the main thread, showing an error on failure.
 */
package com.renvalio.compare

import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun fetchLocalOffers(viewModel: OffersViewModel, page: Int) {
    try {
        val response = viewModel.offersAndAnalyticsRepository.getLocalOffers(page)
        withContext(Dispatchers.Main) {
            when {
                response.isSuccessful -> {
                    val status = response.raw().code
                    // A successful reply with any other 2xx code, such as 204, clears rewardStores
                    // instead of setting the body.
                    if (status == HttpURLConnection.HTTP_OK) {
                        viewModel.rewardStores.value = response.body()
                    } else {
                        LiveDataHelper.reset(viewModel.rewardStores)
                    }
                }

                else -> {
                    // An unsuccessful reply only shows the error; rewardStores keeps its previous
                    // value.
                    viewModel.showError("Error : ${response.raw().message} ")
                }
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            viewModel.showError("Error :")
            LiveDataHelper.reset(viewModel.rewardStores)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            viewModel.showError("Error :")
            LiveDataHelper.reset(viewModel.rewardStores)
        }
    }
}
