/*
 * Requests the reward PWA link and publishes it through the view model's rewards LiveData. The
 * network call runs in the caller's context, while publishing and error display switch to
 * Dispatchers.Main. An unsuccessful response, an I/O error or any other exception each ends in
 * showError, and rewards is left unchanged.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.api.HomeApi
import com.renvalio.compare.network.model.home.CHEGRewardPWA
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class RewardPwaLinkFetch(private val viewModel: BannerViewModel) {
    suspend fun invokeSuspend() {
        try {
            val apiInterface = ApiServiceFactory.create(
                false, HomeApi::class.java
            )
            val response: Response<CHEGRewardPWA> =
                apiInterface.getRewardPwaUrl()
            withContext(Dispatchers.Main) {
                // isSuccessful covers every 2xx code, so a 204 reply still publishes, but as an
                // empty CHEGRewardPWA.
                if (response.isSuccessful) {
                    val code = response.raw().code
                    // Anything other than HTTP 200 publishes an empty reward link
                    (viewModel.rewards as MutableLiveData<CHEGRewardPWA?>).setValue(
                        if (code == HttpURLConnection.HTTP_OK) response.body() else CHEGRewardPWA()
                    )
                } else {
                    viewModel.showError("Error : " + response.raw().message + " ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.showError(
                    "Error :"
                )
            }
        } catch (e2: Exception) {
            // Non-I/O failures are printed before the same generic error is shown.
            e2.printStackTrace()
            withContext(Dispatchers.Main) {
                viewModel.showError(
                    "Error :"
                )
            }
        }
    }
}
