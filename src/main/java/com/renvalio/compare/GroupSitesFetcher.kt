/*
 * Fetches the sites for one group name from the search API and passes a successful body to the
 * view model's loadSites. The request runs in the caller's coroutine context; the result and any
 * error message are delivered on the main dispatcher.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.SearchApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupSitesFetcher(private val viewModel: CompareViewModel, private val groupName: String) {
    suspend fun fetch() {
        try {
            val trackClickResponse = ApiServiceFactory.create(false, SearchApi::class.java).getSitesForGroupName(
                groupName
            )

            withContext(Dispatchers.Main + viewModel.exceptionHandler) {
                if (trackClickResponse.isSuccessful) {
                    // A successful response with a null body does nothing: no sites are loaded and
                    // no error is logged.
                    trackClickResponse.body()?.let { trackClickResponse.body() }
                        ?.let { viewModel.loadSites(it, false) }
                } else {
                    viewModel.logError("Error : " + trackClickResponse.message() + " ")
                }
            }

        } catch (e: IOException) {
            // Network failures log a message without the exception details, while the general
            // branch below also prints a stack trace.
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error :")
            }
        }
    }
}
