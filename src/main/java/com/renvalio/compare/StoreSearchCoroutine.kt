/*
 * Fetches stores matching a query from the store API and publishes them to the view model's stores
 * LiveData. The request runs in the caller's coroutine context, while results and errors are
 * handled on the main dispatcher.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.StoreApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreSearchCoroutine(private val viewModel: StoreListViewModel, private val query : String) {

    suspend fun execute() {
        try {
            val response = ApiServiceFactory.create(false, StoreApi::class.java)
                .searchStoresOnCategory(query)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful reply with a status other than 200, such as 204, neither
                    // updates the stores nor logs anything.
                    if (response.raw().code == HttpURLConnection.HTTP_OK) {
                        // A null or empty body goes to LiveDataHelper.reset rather than being
                        // assigned.
                        if (response.body() != null && !response.body().isNullOrEmpty()) {
                            viewModel.stores.value = response.body()
                        } else {
                            LiveDataHelper.reset(viewModel.stores)
                        }
                    }
                } else {
                    viewModel.logError("Error : " + response.raw().message + " ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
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
