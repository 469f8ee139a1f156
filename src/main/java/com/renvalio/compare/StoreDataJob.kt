/*
 * Loads the user's favourite stores and keeps only those whose siteID matches a siteId in the
 * given search results. It then publishes the filtered list to storesLiveData. The user id and
 * store list are fetched in the calling coroutine. Filtering and publishing happen on the main
 * dispatcher, which is where LiveData.value must be set. Failures are reported through
 * viewModel.logError.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.network.model.search.CHEGResult
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class StoreDataJob(
    private val viewModel: CompareViewModel, private val results: List<CHEGResult>
) {

    /** The name RecentlySearchedSuccess starts it by. */
    suspend fun run() = execute()

    suspend fun execute() {
        try {
            val data = viewModel.repository.getCheggUserId()

            val apiCall = viewModel.storeRepository.getFavouriteStores(data, "")

            withContext(Dispatchers.Main) {

                if (apiCall.isSuccessful) {
                    val fullList = ArrayList<CHEGStore>()
                    val _ids = ArrayList<Int>()

                    // Only a 200 response is processed, so other 2xx codes pass isSuccessful but
                    // leave storesLiveData unchanged.
                    if (apiCall.raw().code == HttpURLConnection.HTTP_OK) {

                        val autos = apiCall.body()
                        if (autos != null) {
                            fullList.addAll(autos)
                            // Each non-null siteId is converted with toInt and collected, and null
                            // ones are skipped; for example, siteIds 3, null and 7 give ids [3,
                            // 7].
                            results.forEachIndexed { _, it ->
                                val store_id = it.siteId
                                store_id?.let { it1 -> _ids.add(it1.toInt()) }
                            }

                            val newlist = java.util.ArrayList<CHEGStore>()

                            // The order of the favourites is kept. For example, stores with siteID
                            // 7, 5 and 3 filtered by ids [3, 7] give [7, 3], and repeated ids
                            // never duplicate a store.
                            for (i in fullList) {
                                if (_ids.contains(i.siteID)) {
                                    newlist.add(i)
                                }
                            }

                            // The value is replaced even when the filtered list is empty.
                            viewModel.storesLiveData.value = newlist
                        }
                    }

                } else {
                    /** Handle error*/
                    viewModel.logError("Error : ${apiCall.raw().message} ")
                }
            }

        } catch (e: IOException) {
            /** Handle IO error*/
            withContext(Dispatchers.Main) {
                // Network failures are reported without a stack trace, unlike the general case
                // below.
                viewModel.logError("Error :")
            }
        } catch (e: Exception) {
            /** Handle other exceptions*/
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error :")
            }
        }
    }


}
