/*
 * Loads store offer descriptions for one offer type, category and locale from the home repository,
 * then handles the outcome on the main dispatcher. A response goes to StoreOffersSuccess, an
 * IOException to StoreOffersErrorHandler, and any other Exception to StoreOffersExceptionHandler,
 * which also prints the stack trace.
 */
package com.renvalio.compare

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreOffersFetch(
    private val viewModel: OffersViewModel,
    private val offerType: String,
    private val category: String,
    private val locale: String
) {
    suspend fun run() {
        try {
            val response = viewModel.homeRepository.getRewardDescription(offerType, category, locale)
            withContext(Dispatchers.Main) { StoreOffersSuccess(response, viewModel).run() }
        } catch (ex: IOException) {
            withContext(Dispatchers.Main) { StoreOffersErrorHandler(viewModel).run() }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) { StoreOffersExceptionHandler(viewModel, ex).run() }
        }
    }
}
