package com.renvalio.compare

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the local offers and hands the result or the error
 * to the view model on the main thread.
 */
class LoadLocalOffers(private val viewModel: OffersViewModel) {


    /**
     * Must be called from a coroutine. Each outcome, success or failure, is applied on
     * Dispatchers.Main.
     */
    suspend fun run() {
        try {
            val response = viewModel.offersAndAnalyticsRepository.getAllLocalOffers()
            withContext(Dispatchers.Main) {
                ApplyOffersResponse(response, viewModel).run()
            }
        } catch (ioException: IOException) {
            withContext(Dispatchers.Main) {
                ShowLoadError(viewModel).run()
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                ShowExceptionError(viewModel, exception).run()
            }
        }
    }
}
