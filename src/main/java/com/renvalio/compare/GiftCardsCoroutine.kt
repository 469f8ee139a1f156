/*
 * Fetches the gift cards of one store through StoreApi and hands the result to the view model on
 * the main thread. A successful body is stored in giftCardsLiveData. Error codes, IO failures and
 * other exceptions only reach logError, so observers see no change when a call fails.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.StoreApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class GiftCardsCoroutine(
    private val viewModel: StoreGiftCardViewModel,
    private val storeId: Int?
) {

    suspend operator fun invoke() {
        try {
            val response = ApiServiceFactory.create(false, StoreApi::class.java)
                .getGiftCardsOnId(storeId, "BMRCL", "S")

            withContext(Dispatchers.Main + viewModel.exceptionHandler) {
                if (response.isSuccessful) {
                    // LiveData's value setter must run on the main thread, which is why this block
                    // switches to Dispatchers.Main; a missing body is stored as null.
                    viewModel.giftCardsLiveData.value = response.body()
                } else {
                    viewModel.logError("Error : ${response.raw().code} ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error ")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error ")
            }
        }
    }
}
