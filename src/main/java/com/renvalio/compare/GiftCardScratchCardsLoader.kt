/*
 * Fetches the scratch-card vouchers for cardId and sends the outcome to a handler on the main
 * thread. A response goes to ScratchCardsResponseHandler. An IOException goes to
 * ScratchCardsHideLoader, and any other exception goes to ScratchCardsExceptionHandler; both of
 * these reset voucher history.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.RewardsVoucherApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftCardScratchCardsLoader(
    private val viewModel: GiftCardNotifyViewModel,
    private val cardId: Int?
) {
    
    suspend fun load() {
        try {
            val apiService = ApiServiceFactory.create(false, RewardsVoucherApi::class.java)
            val response = apiService.getPwaRewards("BMRCL", cardId)
            // Only the response path adds the view model's exceptionHandler to the main-thread
            // context.
            withContext(Dispatchers.Main + viewModel.exceptionHandler) {
                ScratchCardsResponseHandler(response, viewModel).handle()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                ScratchCardsHideLoader(viewModel).hide()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ScratchCardsExceptionHandler(e, viewModel).handle()
            }
        }
    }
}
