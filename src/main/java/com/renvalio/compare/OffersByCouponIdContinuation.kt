/*
 * Fetches the offer for a coupon id and publishes it through selectedOffer on the main thread: the
 * first element of the response body, or null when the body is null or empty. Failures show an
 * error through showError, and thrown exceptions also clear the selection.
 */
package com.renvalio.compare

import android.annotation.SuppressLint
import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.OfferByCouponApi
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

@SuppressLint("NullSafeMutableLiveData")
suspend fun OffersViewModel.getOffersByCouponId(couponId: Int?) {
    try {
        val apiService = ApiServiceFactory.create(false, OfferByCouponApi::class.java)

        apiService.getOfferByCouponId("BMRCL", couponId).apply {
            withContext(Dispatchers.Main + coroutineHandler) {
                if (isSuccessful) {
                    // A success code other than 200, for example 204, leaves selectedOffer
                    // unchanged.
                    if (raw().code == HttpURLConnection.HTTP_OK) {
                        if (!body().isNullOrEmpty()) {
                            this@getOffersByCouponId.selectedOffer.value = body()?.get(0)
                        } else {
                            this@getOffersByCouponId.selectedOffer.value = null
                        }
                    }
                } else {
                    // A response outside the 2xx range keeps the previous selection and shows the
                    // HTTP reason phrase.
                    showError("Error : " + raw().message + " ")
                }
            }
        }
    } catch (IOException: IOException) {
        // Network failures here, and any other exception below, clear the selection and show a
        // bare error prefix; these branches run without coroutineHandler.
        withContext(Dispatchers.Main) {
            this@getOffersByCouponId.selectedOffer.value = null
            showError("Error : ")
        }
    } catch (Exception: Exception) {
        withContext(Dispatchers.Main) {
            this@getOffersByCouponId.selectedOffer.value = null
            Exception.printStackTrace()
            showError("Error : ")
        }
    }
}
