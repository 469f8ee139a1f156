/*
 * Requests the reward link through HomeApi and reports the outcome on Dispatchers.Main, either as
 * a value for viewModel.rewardPwa or as a message through showError.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.HomeApi
import com.renvalio.compare.network.model.home.CHEGRewardPWA
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardPwaLinkCoroutine(
    private val viewModel: OffersViewModel
) : Function<Unit> {

    suspend fun run() {
        try {
            val apiService = ApiServiceFactory.create(false, HomeApi::class.java)
            val response = apiService.getRewardPwaUrl()
            withContext(Dispatchers.Main) {
                // isSuccessful accepts any 2xx, but only exactly 200 publishes the body, which may
                // be null; a 204, for example, publishes an empty CHEGRewardPWA.
                if (response.isSuccessful) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        viewModel.rewardPwa.value = response.body()
                    } else {
                        viewModel.rewardPwa.value = CHEGRewardPWA()
                    }
                } else {
                    viewModel.showError("Error : " + response.raw().message + " ")
                }
            }
        } catch (exception: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.showError("Error :")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                viewModel.showError("Error :")
            }
        }
    }
}
