/*
 * Loads reward descriptions for a store from the view model's repository and publishes the outcome
 * on the main thread, where either storeOffers or showError is updated.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGStoreOffers
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

suspend fun storeOffersCoroutine(
    viewModel: BannerViewModel,
    first: String,
    second: String,
    third: String
) {
    try {
        val storeOffer: Response<List<CHEGStoreOffers>> = viewModel.homeRepository2.getRewardDescription(first, second, third)
        withContext(Dispatchers.Main) {
            if (storeOffer.isSuccessful) {
                // isSuccessful accepts any 2xx code, but only 200 updates storeOffers; a 204, for
                // example, leaves the previous value in place.
                if (storeOffer.raw().code == HttpURLConnection.HTTP_OK) {
                    val response = storeOffer.body()
                    // A null body and an empty list both become null, so observers see one
                    // no-offers state.
                    viewModel.storeOffers.value = if (response.isNullOrEmpty()) {
                        null
                    } else {
                        response
                    }
                }
            } else
                viewModel.showError("Error : ${storeOffer.raw().message} ")
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main){
                viewModel.showError("Error :")
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            viewModel.showError("Error :")
        }
    }
}
