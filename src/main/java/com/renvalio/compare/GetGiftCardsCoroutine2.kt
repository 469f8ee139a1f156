/*
 * Fetches the top gift cards for one fixed code from a Retrofit service and reports the outcome to
 * the view model on the main dispatcher. The network call runs on the caller's dispatcher; only
 * the result handling and error logging switch to Main.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.HomeApi
import com.renvalio.compare.network.model.giftcard.GiftCard
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class GetGiftCardsCoroutine2(private val cheggHomeViewModel: CHEGHomeViewModel) {

    suspend fun run() {
        try {
            val service: HomeApi = androidx.activity.ApiServiceFactory.create(
                false,
                HomeApi::class.java
            )
            val response: Response<List<GiftCard>> = service.getTopGiftCards("BMRCL")
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful code other than 200, such as 204, leaves giftCards unchanged
                    // and logs nothing.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        cheggHomeViewModel.giftCards.value = response.body()
                    }
                } else {
                    cheggHomeViewModel.logError("Error : " + response.raw().message + " ")
                }
            }
        }catch (e: IOException) {
            withContext(Dispatchers.Main) {
                cheggHomeViewModel.logError("Error :")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                cheggHomeViewModel.logError("Error :")
            }
        }
    }
}
