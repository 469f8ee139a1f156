/*
 * Fetches the user's wallet balance and publishes it to the view model's amount, switching to the
 * main dispatcher only for that write. The user-id call runs first and its result is discarded. An
 * empty reward list, an IOException or any other exception sets amount to 0.0.
 */
package com.renvalio.compare

import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RedeemPointsCoroutine2(private val viewModel: GiftCardNotifyViewModel) {

    suspend fun run() {
        try {
            viewModel.apiRepository.getCheggUserId()
            val response = viewModel.homeRepository.getRedeemPoints()
            withContext(Dispatchers.Main) {
                // Any response code other than 200 leaves amount as it was.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    val rewardListResponse = response.body()
                    if (!rewardListResponse.isNullOrEmpty()) {
                        // Only the first entry is read, and a null entry sets amount to null.
                        val rewardResponse = rewardListResponse[0]
                        viewModel.amount.value = rewardResponse?.walletBalance
                    } else {
                        viewModel.amount.value = 0.0
                    }
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.amount.value = 0.0
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.amount.value = 0.0
            }
        }
    }
}
