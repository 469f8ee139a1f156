/*
 * Fetches local offers for one store through the view model's repository, off the calling thread,
 * then switches to the main thread to publish them to localOffers. Unsuccessful responses and
 * thrown exceptions are reported through logError on the main thread, and localOffers is left
 * unchanged.
 */
package com.renvalio.compare

import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class GetLocalOffersCoroutine(private val viewModel: StoreOffersViewModel,
                              private val storeId: Int) {
    suspend fun fetch() {
        try {
            val response = viewModel.offersAndAnalyticsRepository.getLocalOffers(storeId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // Any successful code other than 200 (e.g. 204), or a null body, publishes an
                    // empty list, so localOffers never receives null here.
                    viewModel.localOffers.setValue(
                        if (response.code() == HttpURLConnection.HTTP_OK) response.body() ?: ArrayList() else ArrayList())
                } else {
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
}
