/*
 * Fetches the success-path rewards for one store id and posts the outcome to the view model on the
 * main thread. A successful response's body is set on rewards, even when that body is null.
 * Otherwise the HTTP message is passed to logError, or a fixed text is passed if an exception is
 * thrown.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.InstantRewardsApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreSuccessPathsFetcher(
    private val viewModel: InstantRewardsViewModel,
    private val storeId: String
) {
    suspend fun fetch() {
        try {
            val response = androidx.activity.ApiServiceFactory.create(
                false,
                InstantRewardsApi::class.java
            ).getStoreSuccessPathsInfo(storeId)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    viewModel.rewards.setValue(response.body())
                } else {
                    viewModel.logError("Error : " + response.raw().message + " ")
                }
            }
        } catch (ioe: IOException) {
            withContext(Dispatchers.Main) {
                // Both exception branches log the same text, but only the general branch also
                // prints the stack trace.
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
