/*
 * Fetches gift card details for one product id and publishes them on the view model's giftCards
 * value, reporting any failure through logError. The network call runs on the caller's dispatcher,
 * while every view model update switches to the main thread.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.GiftCardApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class GiftCardByIdFetcher(
    private val viewModel: GiftCardNotifyViewModel,
    private val giftCardId: Int
) {

    suspend fun fetch() {
        try {
            val service = androidx.activity.ApiServiceFactory.create(
                false,
                GiftCardApi::class.java
            )
            val response = service.getGiftCardInfoByProductId("BMRCL", giftCardId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // Only a raw 200 publishes the body; other successful codes, such as 204,
                    // change nothing.
                    when (response.raw().code) {
                        200 -> viewModel.giftCards.value = response.body()
                        else -> Unit
                    }
                } else {
                    GiftCardNotifyViewModel.logError(viewModel, "Error : ${response.raw().message} ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                GiftCardNotifyViewModel.logError(viewModel, "Error ")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                GiftCardNotifyViewModel.logError(viewModel, "Error ")
            }
        }
    }
}
