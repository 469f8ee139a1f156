/*
 * Fetches the description for one coupon through RedeemApi and publishes the response body into
 * the shared scratch-card view model's coupons value. The request runs in the caller's coroutine
 * context, and only the view-model write and error handling switch to the main dispatcher.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.RedeemApi
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class CouponDescriptionLoader(private val sharedViewModel: ScratchCardViewModel, private val couponId: String) {

    suspend fun load() {
        try {
            val response = ApiServiceFactory.create(false, RedeemApi::class.java).getPwaCouponDescription(couponId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // Only an HTTP 200 status publishes the body, so other 2xx codes leave coupons
                    // unchanged.
                    if (response.raw().code == HttpURLConnection.HTTP_OK) {
                        sharedViewModel.coupons.value = response.body()

                    }
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
        }
    }
}
