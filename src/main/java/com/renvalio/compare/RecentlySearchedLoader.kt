/*
 * Fetches products matching a query and publishes their names to the view model. The request runs
 * in the caller's coroutine context, and every outcome, success or error, is handled on the main
 * dispatcher.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.SearchApi2
import com.renvalio.compare.network.model.search.CHEGProduct
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentlySearchedLoader(
    private val viewModel: CompareViewModel,
    private val query: String
) {
    suspend fun load() {
        try {
            val myApi = ApiServiceFactory.create(false, SearchApi2::class.java)
            val response = myApi.searchProducts(query)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val products = mutableListOf<CHEGProduct>()
                    // A successful response other than 200, such as 204, still publishes a list,
                    // but an empty one, which replaces the previous value.
                    if (response.raw().code == HttpURLConnection.HTTP_OK) {
                        response.body()?.forEach {
                            products.add(CHEGProduct(productName = it.productName))
                        }
                    }
                    // Duplicates keep the first occurrence, so names A, B, A become A, B.
                    viewModel.products.value = products.distinctBy { it.productName }
                } else {
                    viewModel.logError("Error : ${response.raw().message} ")
                }
            }
        } catch (exception: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                exception.printStackTrace()
                viewModel.logError("Error :")
            }
        }
    }
}
