/*
 * Loads one page of categorised stores from StoreApi and merges it into StoreListViewModel's
 * state. callGetStoreList sends the request on the caller's dispatcher and advances
 * viewModel.currentPage only on a successful response. It then switches to the main dispatcher so
 * handleStoreListResponse can update isEnded, storeList and the stores LiveData. Exceptions are
 * logged on the main thread, and both the response path and the error paths clear isLoading so
 * another page can be requested.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.StoreApi
import com.renvalio.compare.network.model.store.CHEGCaterogisedStore
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CallGetStoreListJob(private val viewModel: StoreListViewModel) {

    suspend fun callGetStoreList() {
        try {
            // This request uses the current page; the counter advances only after a successful
            // response, so a failed page is requested again.
            val page = viewModel.currentPage
            val storeApi = ApiServiceFactory.create(false, StoreApi::class.java)
            val response = storeApi.getAllStoresOnCategory(page)
            if (response.isSuccessful) {
                viewModel.currentPage++
            }
            // The response is handled on the main dispatcher because stores.value is assigned
            // directly, and LiveData allows that only on the main thread.
            withContext(Dispatchers.Main) {
                handleStoreListResponse(response)
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error ")
                viewModel.isLoading = false
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error ")
                viewModel.isLoading = false
            }
        }
    }

    private fun handleStoreListResponse(response: Response<List<CHEGCaterogisedStore>>) {
        if (response.isSuccessful) {
            viewModel.run {
                // Only HTTP 200 updates the list; another 2xx code such as 204 skips the update
                // but still clears isLoading below.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    val data = response.body()
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            // A page counts as the end when every category on it has empty
                            // storeDetails; for example, two categories with no details give
                            // isEnded true, and nothing is appended.
                            viewModel.isEnded = data.all { item ->
                                item.storeDetails.isEmpty()
                            }
                            if (viewModel.isEnded == false) {

                                viewModel.storeList.addAll(response.body()!!)
                                viewModel.stores.value =viewModel.storeList
                            }
                        } else {
                            LiveDataHelper.reset(stores)
                        }
                    } else {
                        LiveDataHelper.reset(stores)
                    }
                }
            }
        } else {
            viewModel.logError("Error : ${response.message()} ")
        }
        viewModel.run { isLoading = false }
    }
}
