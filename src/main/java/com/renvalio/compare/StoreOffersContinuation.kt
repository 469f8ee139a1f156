/*
 * Fetches a store's offers for a query and language through the view model's home repository, then
 * publishes them to storeOffers on the main thread. Failures are only reported through logError,
 * and storeOffers keeps its previous value in that case.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGStoreOffers
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

suspend fun storeOffersContinuation(
    viewModel: CHEGSearchViewModel,
    storeId: String,
    query: String,
    lang: String
) {
    try {
        val response: Response<List<CHEGStoreOffers>> = viewModel.homeRepository.getRewardDescription(storeId, query, lang)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // A 2xx code other than 200 changes nothing. An empty or missing list is stored as
                // null, so observers see null rather than an empty list.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    viewModel.storeOffers.setValue(
                        if (response.body().isNullOrEmpty()) null else response.body())
                }
            } else {
                viewModel.logError("Error : ${response.message()} ")
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            // Both exception paths log the same short message, and only non-IO exceptions have
            // their stack trace printed.
            viewModel.logError("Error :")
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            viewModel.logError("Error :")
        }
    }
}
