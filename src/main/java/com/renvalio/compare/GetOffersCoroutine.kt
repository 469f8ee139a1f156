/*
 * Fetches one page of offers through a SearchApi service and publishes the result to the
 * CompareViewModel on the main dispatcher. A successful response with code 200 sets offers to its
 * body, and any other successful code resets offers. An unsuccessful response or a thrown
 * exception is reported through logError.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.SearchApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOffersCoroutine(private val viewModel: CompareViewModel, private val page: Int) {
    /** The name RecentlySearchedSuccess starts it by. */
    suspend fun run() = getOffers()

    suspend fun getOffers() {
        try{
            val service = ApiServiceFactory.create(false, SearchApi::class.java)
            // Only the view-model updates below are moved to the main dispatcher.
            val response = service.getOffersOnSearch("BMRCL", page)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val responseCode = response.raw().code
                    // isSuccessful accepts any code from 200 to 299, so a 204, for example, takes
                    // the reset branch.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        viewModel.offers.value = response.body()
                    } else {
                        viewModel.offers.resetValue()
                    }
                } else {
                    viewModel.logError(
                        "Error : "
                                + response.raw().message + " "
                    )
                }
            }
        } catch(e : IOException) {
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
}
