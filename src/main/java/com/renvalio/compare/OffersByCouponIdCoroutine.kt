/*
 * Loads the featured offer for a coupon ID into BannerViewModel. The request runs in the caller's
 * coroutine context. The code then switches to Dispatchers.Main and passes the response to
 * OffersResponseHandler, or calls ErrorCoroutine if the request throws. Both handlers run only on
 * the main dispatcher and write featuredOffer with setValue.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.OfferByCouponApi
import com.renvalio.compare.network.model.home.CHEGOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

class OffersByCouponIdCoroutine(
    private val viewModel: BannerViewModel,
    private val couponId: Int?
) {
    suspend operator fun invoke() {
        try {
            val apiService = ApiServiceFactory.create(false, OfferByCouponApi::class.java)
            val response = apiService.getOfferByCouponId("BMRCL", couponId)

            withContext(Dispatchers.Main) {
                OffersResponseHandler(response, viewModel).invoke()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                ErrorCoroutine(viewModel, "Network error: Please check your internet connection.").invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                ErrorCoroutine(viewModel).invoke()
            }
        }
    }

}

internal class OffersResponseHandler(
    private val response: Response<List<CHEGOffer?>?>,
    private val viewModel: BannerViewModel
) {
    operator fun invoke() {
        if (response.isSuccessful) {
            // A successful code other than 200, such as 204, leaves featuredOffer unchanged.
            if (response.code() == HttpURLConnection.HTTP_OK){
                val offersList = response.body() ?: emptyList()
                // Only the first offer is used, and it may itself be null. An empty or null body
                // yields null.
                val singleOffer = if (offersList.isNotEmpty()) offersList[0] else null
                viewModel.featuredOffer.setValue(singleOffer)
            }
        } else {
            viewModel.featuredOffer.setValue(null)
            viewModel.showError("Error : ${response.message()} ")
        }
    }
}

internal class ErrorCoroutine(
    private val viewModel: BannerViewModel,
    private val message: String = "Error"
) {
    operator fun invoke() {
        viewModel.featuredOffer.setValue(null)
        viewModel.showError(message)
    }
}
