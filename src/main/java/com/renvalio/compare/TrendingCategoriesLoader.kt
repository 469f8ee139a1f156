/*
 * Fetches custom trending categories from HomeApi and sends the outcome to a handler on the main
 * thread. A response goes to TrendingCategoriesResponseHandler, an IOException to
 * TrendingCategoriesErrorHandler, and any other exception to TrendingCategoriesExceptionHandler.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.HomeApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrendingCategoriesLoader(private val viewModel: CHEGHomeViewModel) {

    suspend fun load() {
        try {
            val response = ApiServiceFactory.create(false, HomeApi::class.java).getCustomCategory()
            // Unlike the scratch-card loader, this context adds no exception handler.
            withContext(Dispatchers.Main) {
                TrendingCategoriesResponseHandler(response, viewModel).handle()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                TrendingCategoriesErrorHandler(viewModel).handle()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                TrendingCategoriesExceptionHandler(e, viewModel).handle()
            }
        }
    }
}
