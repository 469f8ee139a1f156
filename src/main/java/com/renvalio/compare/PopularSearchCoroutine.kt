/*
 * Fetches popular keyword tags from the home API in the caller's coroutine context and hands the
 * response, or any failure, to a handler on the main dispatcher.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.HomeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun PopularSearchCoroutine(viewModel: CHEGSearchViewModel) {
    try {
        val chegHomeApi: HomeApi = androidx.activity.ApiServiceFactory.create(false, HomeApi::class.java)
        val args = chegHomeApi.getPopularKeywordTags()
        withContext(Dispatchers.Main) {
            PopularSearchSuccessHandler(args, viewModel)
        }
    } catch (e: IOException) {
        // IOException is caught before the general Exception so network failures reach their own
        // handler.
        withContext(Dispatchers.Main) {
            PopularSearchIoErrorHandler(viewModel)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            PopularSearchExceptionHandler(e, viewModel)
        }
    }
}
