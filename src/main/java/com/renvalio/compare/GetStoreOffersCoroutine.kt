/*
 * Fetches reward descriptions for one site, type and status through the view model's repository.
 * It then switches to the main thread to publish the result into storeOffers or log an error.
 */
package com.renvalio.compare

import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getStoreOffersCoroutine(
    viewModel: GiftCardNotifyViewModel,
    siteId: String,
    type: String,
    status: String
) {
    try {
        val response = viewModel.homeRepository2.getRewardDescription(siteId, type, status)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // Any other success code, such as 204, leaves storeOffers as it was.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    response.body().let { offers ->
                        viewModel.storeOffers.value = offers?.takeIf {
                            // A null body and an empty list both publish null.
                            it.size > 0
                        }
                    }
                }
            } else {
                viewModel.logError("Error : ${response.message()} ")
            }
        }
    } catch (exception: IOException) {
        // IOException is caught first, so only other exceptions print a stack trace.
        withContext(Dispatchers.Main) { viewModel.logError("Error :") }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            viewModel.logError("Error :")
        }
    }
}
