/*
 * Fetches one scratch card's details by id and publishes the body to the view model's scratchCards
 * LiveData. run must be called from a coroutine. A response other than 200 leaves the value
 * unchanged, and IO failures are dropped.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.RedeemApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScratchCardsFetchCoroutine(
    private val viewModel: ScratchCardViewModel,
    private val cardId: String
) {
    suspend fun run() {
        try {
            val api = ApiServiceFactory.create(false, RedeemApi::class.java)
            val response = api.getScratchCardDetailsById(cardId)
            // The LiveData value must be set on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_OK) {
                    viewModel.scratchCards.value = response.body()
                }
            }
        } catch (e: IOException) {
            // network failures are ignored
            withContext(Dispatchers.Main) {
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
        }
    }
}
