/*
 * Fetches search results for one site and hands them to CHEGSearchListViewModel. run reads the
 * site name, the view model's product name and keyword, and the string held in resultRef, then
 * calls the search endpoint in the caller's context. It then switches to the main dispatcher with
 * the view model's exception handler, where the nested handler updates view model state.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.SearchApi
import com.renvalio.compare.network.model.search.CHEGSite
import com.renvalio.compare.network.model.search.CHEGResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

internal class DefaultSiteDataCoroutine(
    private val viewModel: CHEGSearchListViewModel,
    private val site: CHEGSite,
    private val resultRef: Ref.ObjectRef<String>
) {
    suspend fun run() {
        val siteName = site.siteName
        val product = viewModel.product
        // A null product gives a null name and keyword, and both are passed to the request as they
        // are.
        val productName = product?.productName
        val keyword = product?.keyword
        val resultValue = resultRef.element
        val response = ApiServiceFactory.create(false, SearchApi::class.java)
            .getResult(siteName, productName, keyword, "BMRCL", resultValue)

        withContext(Dispatchers.Main + viewModel.exceptionHandler) {
            DefaultSiteDataResultCoroutine(response, viewModel).run()
        }
    }

    private class DefaultSiteDataResultCoroutine(
        private val response: Response<List<CHEGResult>>,
        private val viewModel: CHEGSearchListViewModel
    ) {
        fun run() {
            if (response.isSuccessful) {
                val items = response.body()

                // A successful response with a null body leaves the view model untouched, unlike
                // an empty list.
                if (items != null) {
                    val results = items.toList()
                    if (results.isNotEmpty()) {
                        viewModel.onResultsReceived(results)
                    } else {
                        // An empty list clears the old results and still sets isReady to true.
                        viewModel.resultsLiveData.resetValue()
                        viewModel.isReady.value = true
                    }
                }
            } else {
                viewModel.logError("Error : " + response.message() + " ")
            }
        }
    }
}
