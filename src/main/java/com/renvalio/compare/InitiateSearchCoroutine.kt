/*
 * Builds the search service, fetches the sites for category 0, and reports to the view model on
 * the main thread.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.SearchApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the search sites and hands the result or the error to [viewModel] on the main thread.
 */

suspend fun initiateSearchCoroutine(viewModel: CHEGSearchListViewModel) {
    try {
        val networkService = androidx.activity.ApiServiceFactory.create(false, SearchApi::class.java)
        // Runs on the caller's dispatcher; only the view-model calls switch to Main.
        val response = networkService.getSitesForCategory(0)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                response.body()?.let {
                    viewModel.loadSites(it, true)
                }
            } else {
                // A non-success response logs its HTTP code; a successful response with a null
                // body does nothing.
                viewModel.logError("Error : ${response.raw().code} ")
            }
        }
    } catch (error: IOException) {
        // Network failures and other exceptions both log the same message.
        withContext(Dispatchers.Main) {
            viewModel.logError("Error :")
        }
    } catch (error: Exception) {
        withContext(Dispatchers.Main) {
            error.printStackTrace()
            viewModel.logError("Error :")
        }
    }
}
